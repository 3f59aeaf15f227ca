// Stand-in for scala.collection.immutable.List$ (shrunk name)
package scala.collection.c;

import scala.collection.b.CanBuildFrom;

public final class p {
    public static final p a = new p();

    /** canBuildFrom */
    public Object a() {
        return CanBuildFrom.GENERIC;
    }

    /** List(xs: _*) */
    public static o b(scala.collection.ay xs) {
        return new ListSeq(scala.collection.bm.list(xs));
    }
}
