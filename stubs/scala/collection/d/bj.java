// Stand-in for scala.collection.mutable.TreeSet (shrunk name)
package scala.collection.d;

public interface bj extends scala.collection.bf {
    /** += */
    Object i(Object elem);
}
