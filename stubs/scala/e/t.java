// Stand-in for scala.runtime.NonLocalReturnControl$mcI$sp (shrunk name)
package scala.e;

public final class t extends s {
    public t(Object key, int value) {
        super(key, Integer.valueOf(value));
    }
}
