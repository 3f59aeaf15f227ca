// Stand-in for scala.Tuple2 (shrunk name)
package scala;

import java.util.Objects;

public class al {
    private final Object x;
    private final Object y;

    public al(Object x, Object y) {
        this.x = x;
        this.y = y;
    }

    public Object a() {
        return x;
    }

    public Object e() {
        return y;
    }

    public int f() {
        return scala.e.p.e(x);
    }

    public int g() {
        return scala.e.p.e(y);
    }

    public boolean equals(Object o) {
        // Java equals here: Integer 1 and Long 1 differ, unlike Scala's ==.
        return o instanceof al && Objects.equals(x, ((al) o).x) && Objects.equals(y, ((al) o).y);
    }

    public int hashCode() {
        return Objects.hash(x, y);
    }

    public String toString() {
        return "(" + x + "," + y + ")";
    }
}
