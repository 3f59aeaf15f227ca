// Stand-in for scala.collection.MapLike$class (shrunk name)
package scala.collection;

public final class ax {
    /** isEmpty */
    public static boolean a(scala.collection.d.an m) {
        return m.k() == 0;
    }
}
