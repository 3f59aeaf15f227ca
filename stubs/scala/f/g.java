// Stand-in for scala.sys.package$ (shrunk name)
package scala.f;

public final class g {
    public static final g a = new g();

    /** sys.error */
    public static RuntimeException a(String msg) {
        throw new RuntimeException(msg);
    }
}
