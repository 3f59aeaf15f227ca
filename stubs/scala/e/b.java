// Stand-in for scala.runtime.AbstractFunction0$mcI$sp (shrunk name)
package scala.e;

public abstract class b extends a_2 {
    public abstract int c();

    public Object b() {
        return Integer.valueOf(c());
    }
}
