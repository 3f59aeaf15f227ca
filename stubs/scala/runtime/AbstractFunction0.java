// Stand-in for scala.runtime.AbstractFunction0 under its plain name: the same type as scala.e.a_2
package scala.runtime;

public abstract class AbstractFunction0 extends scala.e.a_2 {
    public abstract Object apply();

    public Object b() {
        return apply();
    }
}
