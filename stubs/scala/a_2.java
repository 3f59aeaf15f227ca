// Stand-in for scala.Array$ (shrunk name); a ClassTag is the runtime Class itself
package scala;

import scala.collection.ay;
import scala.collection.b.CanBuildFrom;

public final class a_2 {
    /** canBuildFrom(tag): builds an array of the tag's class */
    public static Object a(Object classTag) {
        return new CanBuildFrom((Class<?>) classTag);
    }

    /** Array(xs: _*)(tag) */
    public static Object a(ay xs, Object classTag) {
        return scala.collection.d.k.arrayOf((Class<?>) classTag, scala.collection.bm.list(xs));
    }
}
