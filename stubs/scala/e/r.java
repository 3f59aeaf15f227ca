// Stand-in for scala.runtime.IntRef (shrunk name)
package scala.e;

public final class r {
    public int a;

    public static r a(int init) {
        r ref = new r();
        ref.a = init;
        return ref;
    }
}
