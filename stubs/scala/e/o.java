// Stand-in for scala.runtime.BoxedUnit (shrunk name); scala.runtime.BoxedUnit is the same type
package scala.e;

public class o {
    public static final o a = new o();

    public boolean equals(Object other) {
        return other instanceof o;
    }

    public int hashCode() {
        return 0;
    }

    public String toString() {
        return "()";
    }
}
