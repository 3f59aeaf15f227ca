// Stand-in for scala.Option (shrunk name)
package scala;

public abstract class v {
    /** get */
    public abstract Object e();

    /** isDefined */
    public abstract boolean f();

    /** getOrElse */
    public Object a(f_2 dflt) {
        return f() ? e() : dflt.b();
    }

    /** foreach */
    public void a(k fn) {
        if (f()) {
            fn.a(e());
        }
    }
}
