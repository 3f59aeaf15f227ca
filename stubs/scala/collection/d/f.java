// Stand-in for scala.collection.mutable.ArrayBuffer (shrunk name)
package scala.collection.d;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import scala.collection.c.ListSeq;

public class f implements al {
    private final List<Object> xs;

    public f() {
        this(new ArrayList<Object>());
    }

    public f(int initialSize) {
        this(new ArrayList<Object>(initialSize));
    }

    /** a buffer working on the given list (a live view) */
    @SuppressWarnings("unchecked")
    public f(List<?> xs) {
        // Scala's asScalaBuffer gives a wrapper type, not an ArrayBuffer; here writes go straight
        // to the given list.
        this.xs = (List<Object>) xs;
    }

    public Iterator<Object> iterator() {
        return xs.iterator();
    }

    public Object newLike(List<Object> ys) {
        return new f(ys);
    }

    public int k() {
        return xs.size();
    }

    public Object i(int idx) {
        return xs.get(idx);
    }

    /** += */
    public f e(Object elem) {
        xs.add(elem);
        return this;
    }

    /** -= (first occurrence) */
    public f d(Object elem) {
        xs.remove(elem);
        return this;
    }

    /** ++= */
    public f c(scala.collection.bm ys) {
        for (Object y : ys) {
            xs.add(y);
        }
        return this;
    }

    /** ++ : a new buffer */
    public f a(scala.collection.z ys) {
        f out = new f(scala.collection.bm.list(this));
        for (Object y : ys) {
            out.xs.add(y);
        }
        return out;
    }

    /** toList */
    public scala.collection.ay q_() {
        return new ListSeq(scala.collection.bm.list(this));
    }

    public String toString() {
        return a("ArrayBuffer(", ", ", ")");
    }
}
