// Stand-in for scala.collection.immutable.Range (shrunk name): a start, b end (exclusive)
package scala.collection.c;

import java.util.AbstractList;

public final class y extends ListSeq {
    public final int a;
    public final int b;
    private final int step;

    public y(final int start, int end, final int step) {
        super(new AbstractList<Object>() {
            public Object get(int i) {
                return Integer.valueOf(start + i * step);
            }

            public int size() {
                // Step 0 fails on use with ArithmeticException; Scala throws
                // IllegalArgumentException at construction.
                long n = ((long) end - start + step + (step > 0 ? -1 : 1)) / step;
                return (int) Math.max(0, n);
            }
        });
        this.a = start;
        this.b = end;
        this.step = step;
    }

    /** copy(start, end, step) */
    public y a(int start, int end, int step) {
        return new y(start, end, step);
    }

    /** foreach over the ints */
    public void l(scala.k f) {
        b(f);
    }

    public String toString() {
        // Scala prints the elements instead.
        return "Range(" + a + ", " + b + ", " + step + ")";
    }
}
