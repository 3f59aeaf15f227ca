// Stand-in for scala.collection.immutable.List (shrunk name)
package scala.collection.c;

import java.util.Collections;
import java.util.List;

public interface o extends scala.collection.ay {
    /** reverse */
    default o D() {
        List<Object> xs = scala.collection.bm.list(this);
        Collections.reverse(xs);
        return new ListSeq(xs);
    }
}
