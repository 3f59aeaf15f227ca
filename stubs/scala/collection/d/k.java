// Stand-in for scala.collection.mutable.ArrayOps (shrunk name) over an array of any component
// type; what it builds keeps that type
package scala.collection.d;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import scala.collection.ak;
import scala.collection.bm;
import scala.collection.c.ListSeq;

public final class k implements scala.collection.SeqLike {
    private final Object array;

    public k(Object array) {
        this.array = array;
    }

    /** an array of class c holding xs (unboxed for a primitive c) */
    public static Object arrayOf(Class<?> c, List<?> xs) {
        Object out = Array.newInstance(c, xs.size());
        for (int i = 0; i < xs.size(); i++) {
            Array.set(out, i, xs.get(i));
        }
        return out;
    }

    public Iterator<Object> iterator() {
        return ListSeq.ofArray(array).iterator();
    }

    public Object newLike(List<Object> xs) {
        return arrayOf(array.getClass().getComponentType(), xs);
    }

    public int length() {
        return Array.getLength(array);
    }

    public int k() {
        return length();
    }

    /** slice */
    public Object a_(int from, int until) {
        int lo = Math.max(from, 0);
        int hi = Math.max(lo, Math.min(until, length()));
        return newLike(bm.list(this).subList(lo, hi));
    }

    /** grouped: a lazy iterator of arrays of the given size (the last may be shorter) */
    public ak e(final int size) {
        return scala.collection.aj.c(this, size);
    }

    /** indexOf */
    public int c(Object elem) {
        for (int i = 0; i < length(); i++) {
            // Uses Objects.equals, so a Long 1 never matches an int element 1; Scala's indexOf
            // compares boxed numbers by value across types.
            if (Objects.equals(Array.get(array, i), elem)) {
                return i;
            }
        }
        return -1;
    }

    /** sorted */
    public Object a(scala.c.l ord) {
        List<Object> xs = new ArrayList<>(bm.list(this));
        xs.sort(ord);
        return newLike(xs);
    }
}
