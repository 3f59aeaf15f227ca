// Stand-in for scala.math.Ordering$ (shrunk name)
package scala.c;

public final class m {
    /** fromLessThan */
    public static l a(final scala.p lt) {
        return (x, y) -> scala.e.p.a(lt.a(x, y)) ? -1 : scala.e.p.a(lt.a(y, x)) ? 1 : 0;
    }
}
