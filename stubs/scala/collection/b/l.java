// Stand-in for scala.collection.generic.Growable (shrunk name)
package scala.collection.b;

public interface l {
    /** += */
    l m(Object elem);
}
