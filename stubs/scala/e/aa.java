// Stand-in for scala.runtime.RichFloat$ (shrunk name)
package scala.e;

public final class aa {
    public static final aa a = new aa();

    /** abs */
    public static float a(float x) {
        return Math.abs(x);
    }

    /** min */
    public static float a(float x, float y) {
        return Math.min(x, y);
    }

    /** floor */
    public static float b(float x) {
        return (float) Math.floor(x);
    }
}
