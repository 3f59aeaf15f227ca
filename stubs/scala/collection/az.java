// Stand-in for scala.collection.Seq$ (shrunk name)
package scala.collection;

import scala.collection.b.CanBuildFrom;
import scala.collection.c.ListSeq;

public final class az {
    public static final az a = new az();

    /** canBuildFrom */
    public Object a() {
        return CanBuildFrom.GENERIC;
    }

    /** Seq(xs: _*) */
    public ay a(ay xs) {
        return new ListSeq(bm.list(xs));
    }
}
