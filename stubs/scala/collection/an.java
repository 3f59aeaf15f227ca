// Stand-in for scala.collection.JavaConversions$ (shrunk name)
package scala.collection;

public final class an {
    /** asScalaBuffer: a live view of the list */
    public static scala.collection.d.f a(java.util.List<?> list) {
        return new scala.collection.d.f(list);
    }
}
