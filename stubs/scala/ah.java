// Stand-in for scala.Some (shrunk name)
package scala;

public final class ah extends v {
    public final Object a;

    public ah(Object x) {
        this.a = x;
    }

    public Object e() {
        return a;
    }

    public boolean f() {
        return true;
    }

    public boolean equals(Object o) {
        return o instanceof ah && java.util.Objects.equals(a, ((ah) o).a);
    }

    public int hashCode() {
        // Scala's Some hashes differently, by a MurmurHash3 product hash.
        return java.util.Objects.hashCode(a);
    }

    public String toString() {
        return "Some(" + a + ")";
    }
}
