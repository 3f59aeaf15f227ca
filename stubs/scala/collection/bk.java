// Stand-in for scala.collection.TraversableLike (shrunk name)
package scala.collection;

import java.util.ArrayList;
import java.util.List;
import scala.ah;
import scala.al;
import scala.collection.b.CanBuildFrom;
import scala.collection.c.ListSeq;
import scala.k;

public interface bk extends bm {
    /** A new collection of this kind: what filter builds, and map etc. under a generic CanBuildFrom. */
    default Object newLike(List<Object> xs) {
        return new ListSeq(xs);
    }

    /** map */
    default Object b(k f, Object cbf) {
        List<Object> out = new ArrayList<>();
        for (Object e : this) {
            out.add(f.a(e));
        }
        return CanBuildFrom.build(cbf, this, out);
    }

    /** flatMap */
    default Object c(k f, Object cbf) {
        List<Object> out = new ArrayList<>();
        for (Object e : this) {
            for (Object y : (z) f.a(e)) {
                out.add(y);
            }
        }
        return CanBuildFrom.build(cbf, this, out);
    }

    /** ++ */
    default Object a(z that, Object cbf) {
        List<Object> out = bm.list(this);
        out.addAll(bm.list(that));
        return CanBuildFrom.build(cbf, this, out);
    }

    /** filter */
    default Object h(k p) {
        List<Object> out = new ArrayList<>();
        for (Object e : this) {
            if (scala.e.p.a(p.a(e))) {
                out.add(e);
            }
        }
        return newLike(out);
    }

    /** partition */
    default al i(k p) {
        List<Object> yes = new ArrayList<>();
        List<Object> no = new ArrayList<>();
        for (Object e : this) {
            (scala.e.p.a(p.a(e)) ? yes : no).add(e);
        }
        return new al(newLike(yes), newLike(no));
    }

    /** groupBy: key to the elements of that key, each group of this kind */
    default scala.collection.c.u j(k f) {
        java.util.Map<Object, List<Object>> groups = new java.util.LinkedHashMap<>();
        for (Object e : this) {
            // Keys match by Java equals here, so Integer 1 and Long 1 form two groups; Scala's ==
            // would merge them.
            groups.computeIfAbsent(f.a(e), key -> new ArrayList<>()).add(e);
        }
        scala.collection.d.x m = new scala.collection.d.x((byte) 0);
        groups.forEach((key, xs) -> m.d(key, newLike(xs)));
        return m;
    }

    /** forall */
    default boolean c(k p) {
        for (Object e : this) {
            if (!scala.e.p.a(p.a(e))) {
                return false;
            }
        }
        return true;
    }

    /** exists */
    default boolean d(k p) {
        return e(p).f();
    }

    /** find */
    default scala.v e(k p) {
        for (Object e : this) {
            if (scala.e.p.a(p.a(e))) {
                return new ah(e);
            }
        }
        return scala.u.a;
    }

    /** foldLeft */
    default Object a(Object z, scala.p op) {
        Object acc = z;
        for (Object e : this) {
            acc = op.a(acc, e);
        }
        return acc;
    }

    /** fold */
    default Object b(Object z, scala.p op) {
        return a(z, op);
    }

    /** head */
    default Object u() {
        return iterator().next();
    }

    /** last */
    default Object C() {
        // On empty input this throws IndexOutOfBoundsException; Scala's last throws
        // NoSuchElementException.
        List<Object> xs = bm.list(this);
        return xs.get(xs.size() - 1);
    }
}
