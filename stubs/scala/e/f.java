// Stand-in for scala.runtime.AbstractFunction1 (shrunk name)
package scala.e;

public abstract class f implements scala.k {
    public abstract Object a(Object v1);
}
