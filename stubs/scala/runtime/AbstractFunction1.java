// Stand-in for scala.runtime.AbstractFunction1 under its plain name: the same type as scala.e.f
package scala.runtime;

public abstract class AbstractFunction1 extends scala.e.f {
    public abstract Object apply(Object v1);

    public Object a(Object v1) {
        return apply(v1);
    }
}
