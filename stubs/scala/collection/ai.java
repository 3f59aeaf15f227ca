// Stand-in for scala.collection.IterableLike (shrunk name)
package scala.collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import scala.al;
import scala.collection.b.CanBuildFrom;

public interface ai extends bk {
    /** zip, up to the shorter side (that may be endless) */
    default Object a(ag that, Object cbf) {
        List<Object> out = new ArrayList<>();
        Iterator<Object> ys = that.iterator();
        for (Iterator<Object> xs = iterator(); xs.hasNext() && ys.hasNext();) {
            out.add(new al(xs.next(), ys.next()));
        }
        return CanBuildFrom.build(cbf, this, out);
    }

    /** iterator */
    default ak j() {
        return ak.wrap(iterator());
    }
}
