// Stand-in for scala.collection.mutable.MapLike$class (shrunk name)
package scala.collection.d;

import scala.al;
import scala.collection.ak;
import scala.f_2;
import scala.v;

public final class ar {
    /** getOrElseUpdate, through get and update */
    public static Object a(an m, Object key, f_2 op) {
        v found = m.g(key);
        if (found.f()) {
            return found.e();
        }
        Object value = op.b();
        m.d(key, value);
        return value;
    }

    /** clone: a new map with the same pairs */
    public static an a(an m) {
        // Always a plain x, whatever class m has; Scala's clone keeps the map's own type.
        x copy = new x((byte) 0);
        for (ak it = m.j(); it.a();) {
            al kv = (al) it.b();
            copy.d(kv.a(), kv.e());
        }
        return copy;
    }
}
