// Stand-in for scala.math.package$ (shrunk name)
package scala.c;

public final class t {
    public static long a(double x) {
        return Math.round(x);
    }
}
