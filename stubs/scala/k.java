// Stand-in for scala.Function1 (shrunk name)
package scala;

public interface k {
    Object a(Object v1);

    default boolean b(int v1) {
        return scala.e.p.a(a(Integer.valueOf(v1)));
    }
}
