// Stand-in for scala.collection.mutable.ArrayBuffer$ (shrunk name)
package scala.collection.d;

import scala.collection.b.CanBuildFrom;

public final class g {
    public static final g a = new g();

    /** canBuildFrom */
    public Object a() {
        return CanBuildFrom.GENERIC;
    }

    /** ArrayBuffer(xs: _*) */
    public scala.collection.ay a(scala.collection.ay xs) {
        return new f(scala.collection.bm.list(xs));
    }
}
