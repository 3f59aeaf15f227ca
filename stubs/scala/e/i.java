// Stand-in for scala.runtime.AbstractFunction1$mcZI$sp (shrunk name)
package scala.e;

public abstract class i extends f {
    public abstract boolean b(int v1);

    public Object a(Object v1) {
        return Boolean.valueOf(b(p.e(v1)));
    }
}
