// Stand-in for scala.collection.immutable.IndexedSeq$ (shrunk name)
package scala.collection.c;

import scala.collection.b.CanBuildFrom;

public final class k {
    public static final k a = new k();

    /** canBuildFrom */
    public Object a() {
        return CanBuildFrom.GENERIC;
    }
}
