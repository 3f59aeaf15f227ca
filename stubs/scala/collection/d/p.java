// Stand-in for scala.collection.mutable.Builder (shrunk name)
package scala.collection.d;

public interface p {
    /** ++= */
    p a(scala.collection.bm xs);

    /** += */
    p n(Object elem);

    /** result */
    Object P_();
}
