// Stand-in for scala.runtime.AbstractFunction1$mcVI$sp (shrunk name)
package scala.e;

public abstract class g extends f {
    public abstract void i_(int v1);

    public Object a(Object v1) {
        i_(p.e(v1));
        return o.a;
    }
}
