// Stand-in for scala.Predef (shrunk name): its ArrowAssoc$ (c) and any2stringadd$ (d)
package scala;

public final class y {
    public static final class c {
        public static final c a = new c();

        /** k -> v */
        public static al a(Object k, Object v) {
            return new al(k, v);
        }
    }

    public static final class d {
        public static final d a = new d();

        /** self + other */
        public static String a(Object self, String other) {
            return String.valueOf(self) + other;
        }
    }
}
