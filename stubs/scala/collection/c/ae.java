// Stand-in for scala.collection.immutable.Set (shrunk name)
package scala.collection.c;

public interface ae extends scala.collection.bb {
    /** contains */
    boolean f(Object elem);
}
