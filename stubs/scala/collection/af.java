// Stand-in for scala.collection.IndexedSeqOptimized$class (shrunk name)
package scala.collection;

import java.util.List;

public final class af {
    /** isEmpty */
    public static boolean a(Object xs) {
        return ((bm) xs).r();
    }

    /** head */
    public static Object b(Object xs) {
        return ((bk) xs).u();
    }

    /** tail */
    public static Object c(Object xs) {
        // On empty input this throws IndexOutOfBoundsException; Scala's tail throws
        // UnsupportedOperationException.
        List<Object> rest = bm.list((bk) xs);
        rest.remove(0);
        return ((bk) xs).newLike(rest);
    }

    /** find */
    public static scala.v d(Object xs, scala.k p) {
        return ((bk) xs).e(p);
    }
}
