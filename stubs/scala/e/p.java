// Stand-in for scala.runtime.BoxesRunTime (shrunk name): the unboxers, null giving 0 or false
package scala.e;

public final class p {
    public static boolean a(Object x) {
        return x != null && ((Boolean) x).booleanValue();
    }

    public static byte c(Object x) {
        return x == null ? 0 : ((Number) x).byteValue();
    }

    public static int e(Object x) {
        // Any Number is narrowed here, whereas Scala's unboxers cast to the exact box, so a Long
        // given to unboxToInt throws ClassCastException.
        return x == null ? 0 : ((Number) x).intValue();
    }

    public static long f(Object x) {
        return x == null ? 0L : ((Number) x).longValue();
    }

    public static float g(Object x) {
        return x == null ? 0F : ((Number) x).floatValue();
    }
}
