// Stand-in for scala.math.Ordering (shrunk name); c is Ordering$String$
package scala.c;

public interface l extends java.util.Comparator<Object> {
    final class c {
        public static final l a = (x, y) -> ((String) x).compareTo((String) y);
    }
}
