// Stand-in for scala.runtime.RichInt$ (shrunk name)
package scala.e;

import scala.collection.c.y;

public final class ab {
    public static final ab a = new ab();

    /** 0 until n */
    public static y a(int n) {
        return new y(0, n, 1);
    }

    /** max */
    public static int a(int x, int y) {
        return Math.max(x, y);
    }

    /** min */
    public static int b(int x, int y) {
        return Math.min(x, y);
    }

    /** from to end, inclusive */
    public static y c(int from, int end) {
        return new y(from, end + 1, 1);
    }
}
