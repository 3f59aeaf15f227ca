// Stand-in for scala.runtime.FloatRef (shrunk name)
package scala.e;

public final class q {
    public float a;

    public static q a(float init) {
        q ref = new q();
        ref.a = init;
        return ref;
    }
}
