// Stand-in for scala.runtime.NonLocalReturnControl (shrunk name): a return out of a closure
package scala.e;

/**
 * A RuntimeException here, so catch (RuntimeException) catches it; Scala's version is a
 * ControlThrowable, which is not.
 */
public class s extends RuntimeException {
    public final Object a;
    private final Object value;

    public s(Object key, Object value) {
        super(null, null, false, false);
        this.a = key;
        this.value = value;
    }

    public boolean c() {
        return p.a(value);
    }

    public int d() {
        return p.e(value);
    }
}
