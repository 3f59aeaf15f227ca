// Stand-in for scala.reflect.ClassTag$ (shrunk name); a ClassTag is the runtime Class itself
package scala.d;

public final class f {
    public static final f a = new f();
    /** ClassTag.Byte */
    public final Object b = byte.class;

    public Object a(Class<?> c) {
        return c;
    }
}
