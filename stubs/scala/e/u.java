// Stand-in for scala.runtime.NonLocalReturnControl$mcZ$sp (shrunk name), returning false
package scala.e;

public final class u extends s {
    public u(Object key) {
        super(key, Boolean.FALSE);
    }
}
