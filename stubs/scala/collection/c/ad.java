// Stand-in for scala.collection.immutable.Seq$ (shrunk name)
package scala.collection.c;

import scala.collection.b.CanBuildFrom;

public final class ad {
    public static final ad a = new ad();

    /** canBuildFrom */
    public Object a() {
        return CanBuildFrom.GENERIC;
    }
}
