// Stand-in for scala.collection.LinearSeqOptimized$class (shrunk name)
package scala.collection;

import java.util.Objects;
import scala.collection.c.o;

public final class at {
    /** apply */
    public static Object a(o xs, int n) {
        return xs.i(n);
    }

    /** contains */
    public static boolean a(o xs, Object elem) {
        for (Object e : xs) {
            // Java equals here: Integer 1 won't match Long 1, unlike Scala's ==.
            if (Objects.equals(e, elem)) {
                return true;
            }
        }
        return false;
    }

    /** find */
    public static scala.v c(o xs, scala.k p) {
        return xs.e(p);
    }
}
