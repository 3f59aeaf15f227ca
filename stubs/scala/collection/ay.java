// Stand-in for scala.collection.Seq (shrunk name)
package scala.collection;

import java.util.ArrayList;
import java.util.List;
import scala.al;
import scala.collection.b.CanBuildFrom;

public interface ay extends ag, SeqLike {
    default int length() {
        return k();
    }

    /** apply */
    default Object i(int idx) {
        // Copies every element on each call, where Scala's indexed seqs read in constant time.
        return bm.list(this).get(idx);
    }

    /** indexWhere, -1 if none */
    default int f(scala.k p) {
        int n = 0;
        for (Object e : this) {
            if (scala.e.p.a(p.a(e))) {
                return n;
            }
            n++;
        }
        return -1;
    }

    /** zipWithIndex */
    default Object a_(Object cbf) {
        List<Object> out = new ArrayList<>();
        for (Object e : this) {
            out.add(new al(e, Integer.valueOf(out.size())));
        }
        return CanBuildFrom.build(cbf, this, out);
    }
}
