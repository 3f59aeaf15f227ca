// Stand-in for scala.collection.mutable.Map (shrunk name)
package scala.collection.d;

import scala.collection.ag;
import scala.collection.ak;
import scala.collection.bb;
import scala.f_2;
import scala.v;

public interface an extends aq {
    /** apply */
    Object a(Object key);

    /** getOrElseUpdate */
    Object b(Object key, f_2 op);

    /** put */
    v c(Object key, Object value);

    /** getOrElse */
    Object c(Object key, f_2 dflt);

    /** update */
    void d(Object key, Object value);

    /** get */
    v g(Object key);

    /** contains */
    boolean i(Object key);

    /** isDefinedAt */
    boolean j(Object key);

    /** values */
    ag k_();

    /** keysIterator */
    ak l_();

    /** valuesIterator */
    ak q();

    /** keySet */
    bb o();

    /** keys */
    ag p();

    /** clone */
    an n();
}
