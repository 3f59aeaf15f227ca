// Stand-in for scala.collection.SeqLike (plain name)
package scala.collection;

import java.util.List;
import scala.collection.b.CanBuildFrom;

public interface SeqLike extends ai {
    /** :+ (append) */
    default Object b(Object elem, Object cbf) {
        List<Object> out = bm.list(this);
        out.add(elem);
        return CanBuildFrom.build(cbf, this, out);
    }

    /** +: (prepend) */
    default Object a(Object elem, Object cbf) {
        List<Object> out = bm.list(this);
        out.add(0, elem);
        return CanBuildFrom.build(cbf, this, out);
    }
}
