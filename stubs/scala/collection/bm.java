// Stand-in for scala.collection.TraversableOnce (shrunk name)
package scala.collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import scala.al;

public interface bm extends z {
    /** foreach */
    default void b(scala.k f) {
        for (Object e : this) {
            f.a(e);
        }
    }

    /** size */
    default int k() {
        int n = 0;
        for (Iterator<Object> it = iterator(); it.hasNext(); it.next()) {
            n++;
        }
        return n;
    }

    /** isEmpty */
    default boolean r() {
        return !iterator().hasNext();
    }

    /** nonEmpty */
    default boolean f() {
        return !r();
    }

    /** toMap: the pairs as an immutable map, later keys winning */
    default scala.collection.c.u a(scala.z.Ev ev) {
        scala.collection.d.x m = new scala.collection.d.x((byte) 0);
        for (Object e : this) {
            al kv = (al) ev.a(e);
            m.d(kv.a(), kv.e());
        }
        return m;
    }

    /** reduceLeft */
    default Object a(scala.p op) {
        Iterator<Object> it = iterator();
        if (!it.hasNext()) {
            throw new UnsupportedOperationException("empty.reduceLeft");
        }
        Object acc = it.next();
        while (it.hasNext()) {
            acc = op.a(acc, it.next());
        }
        return acc;
    }

    /** mkString(start, sep, end) */
    default String a(String start, String sep, String end) {
        StringBuilder sb = new StringBuilder(start);
        String s = "";
        for (Object e : this) {
            sb.append(s).append(e);
            s = sep;
        }
        return sb.append(end).toString();
    }

    default String a(String sep) {
        return a("", sep, "");
    }

    default String C_() {
        return a("");
    }

    /** the elements copied into a java list */
    static List<Object> list(Iterable<?> xs) {
        List<Object> out = new ArrayList<>();
        for (Object e : xs) {
            out.add(e);
        }
        return out;
    }
}
