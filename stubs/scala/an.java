// Stand-in for scala.Tuple3 (shrunk name)
package scala;

/**
 * Equality is by identity here; Scala's Tuple3 compares its elements.
 */
public final class an {
    public final Object a;
    public final Object b;
    public final Object c;

    public an(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public String toString() {
        return "(" + a + "," + b + "," + c + ")";
    }
}
