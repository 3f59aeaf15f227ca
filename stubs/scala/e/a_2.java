// Stand-in for scala.runtime.AbstractFunction0 (shrunk name)
package scala.e;

public abstract class a_2 implements scala.f_2 {
    public abstract Object b();

    public void a() {
        b();
    }
}
