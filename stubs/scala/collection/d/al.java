// Stand-in for scala.collection.mutable.Buffer (shrunk name)
package scala.collection.d;

public interface al extends scala.collection.ay {
    /** += */
    al e(Object elem);
}
