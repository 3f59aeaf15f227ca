// Stand-in for scala.runtime.AbstractFunction2 (shrunk name)
package scala.e;

public abstract class j implements scala.p {
    public abstract Object a(Object v1, Object v2);
}
