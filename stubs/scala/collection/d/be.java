// Stand-in for scala.collection.mutable.StringBuilder (shrunk name)
package scala.collection.d;

public final class be {
    private final StringBuilder sb = new StringBuilder();

    /** append(any) */
    public be d(Object x) {
        sb.append(x);
        return this;
    }

    public String toString() {
        return sb.toString();
    }
}
