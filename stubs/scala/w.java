// Stand-in for scala.Option$ (shrunk name)
package scala;

import java.util.Collections;
import scala.collection.c.ListSeq;

public final class w {
    /** Option(x): None for null */
    public static v a(Object x) {
        return x == null ? u.a : new ah(x);
    }

    /** option2Iterable */
    public static scala.collection.ag a(v o) {
        return new ListSeq(o.f() ? Collections.singletonList(o.e()) : Collections.emptyList());
    }
}
