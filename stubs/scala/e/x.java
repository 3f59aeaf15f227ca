// Stand-in for scala.runtime.ObjectRef (shrunk name)
package scala.e;

public final class x {
    public Object a;

    public static x a(Object init) {
        x ref = new x();
        ref.a = init;
        return ref;
    }
}
