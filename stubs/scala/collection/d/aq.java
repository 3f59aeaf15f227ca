// Stand-in for scala.collection.mutable.MapLike (shrunk name)
package scala.collection.d;

import scala.al;

public interface aq extends scala.collection.ag, p, scala.collection.b.l {
    /** += */
    aq c(al kv);

    /** -= */
    aq k(Object key);
}
