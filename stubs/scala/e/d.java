// Stand-in for scala.runtime.AbstractFunction0$mcV$sp (shrunk name)
package scala.e;

public abstract class d extends a_2 {
    public abstract void a();

    public Object b() {
        a();
        return o.a;
    }
}
