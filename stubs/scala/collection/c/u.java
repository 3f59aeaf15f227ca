// Stand-in for scala.collection.immutable.Map (shrunk name)
package scala.collection.c;

import scala.collection.ag;

public interface u extends ag {
    /** getOrElse */
    Object c(Object key, scala.f_2 dflt);

    /** get */
    scala.v g(Object key);

    /** contains */
    boolean i(Object key);

    /** values */
    ag k_();
}
