// Stand-in for scala.collection.mutable.HashMap (shrunk name); it also serves as the immutable
// Map (toMap, groupBy). Its methods use only its own table, so SynchronizedMap subclasses can
// reach them through super without coming back.
package scala.collection.d;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import scala.ah;
import scala.al;
import scala.collection.ag;
import scala.collection.ak;
import scala.collection.bb;
import scala.collection.bm;
import scala.collection.c.ListSeq;
import scala.f_2;
import scala.v;

public class x implements an, scala.collection.c.u {
    /**
     * Insertion-ordered, so iteration and toString follow the first insertion of each key, unlike
     * Scala's HashMap, whose order follows hashing.
     */
    private final Map<Object, Object> table = new LinkedHashMap<>();

    public x(byte unused) {
    }

    /** the (key, value) pairs */
    public Iterator<Object> iterator() {
        final Iterator<Map.Entry<Object, Object>> it = table.entrySet().iterator();
        return new Iterator<Object>() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public Object next() {
                Map.Entry<Object, Object> e = it.next();
                return new al(e.getKey(), e.getValue());
            }
        };
    }

    public Object newLike(List<Object> kvs) {
        x m = new x((byte) 0);
        for (Object kv : kvs) {
            m.table.put(((al) kv).a(), ((al) kv).e());
        }
        return m;
    }

    public Object a(Object key) {
        if (!table.containsKey(key)) {
            throw new NoSuchElementException("key not found: " + key);
        }
        return table.get(key);
    }

    public Object b(Object key, f_2 op) {
        if (table.containsKey(key)) {
            return table.get(key);
        }
        Object value = op.b();
        table.put(key, value);
        return value;
    }

    public void b(scala.k f) {
        for (Iterator<Object> it = iterator(); it.hasNext();) {
            f.a(it.next());
        }
    }

    public v c(Object key, Object value) {
        boolean had = table.containsKey(key);
        Object old = table.put(key, value);
        return had ? new ah(old) : scala.u.a;
    }

    /** getOrElse, through get */
    public Object c(Object key, f_2 dflt) {
        v found = g(key);
        return found.f() ? found.e() : dflt.b();
    }

    public aq c(al kv) {
        table.put(kv.a(), kv.e());
        return this;
    }

    public void d(Object key, Object value) {
        table.put(key, value);
    }

    public x d(al kv) {
        table.put(kv.a(), kv.e());
        return this;
    }

    public v g(Object key) {
        return table.containsKey(key) ? new ah(table.get(key)) : scala.u.a;
    }

    public boolean i(Object key) {
        return table.containsKey(key);
    }

    public boolean j(Object key) {
        return table.containsKey(key);
    }

    public ak j() {
        return ak.wrap(iterator());
    }

    public int k() {
        return table.size();
    }

    public boolean r() {
        return table.isEmpty();
    }

    public aq k(Object key) {
        table.remove(key);
        return this;
    }

    public x l(Object key) {
        table.remove(key);
        return this;
    }

    /**
     * Returns a copy, so later map changes don't show in it, unlike Scala's values view; o and p
     * below likewise copy the keys into a new JSet, where Scala's keySet is a view over the map.
     */
    public ag k_() {
        return new ListSeq(new ArrayList<>(table.values()));
    }

    public ak l_() {
        return ak.wrap(table.keySet().iterator());
    }

    public ak q() {
        return ak.wrap(table.values().iterator());
    }

    public bb o() {
        return new JSet(new LinkedHashSet<>(table.keySet()));
    }

    public ag p() {
        return new JSet(new LinkedHashSet<>(table.keySet()));
    }

    public scala.collection.b.l m(Object kv) {
        table.put(((al) kv).a(), ((al) kv).e());
        return this;
    }

    public p n(Object kv) {
        table.put(((al) kv).a(), ((al) kv).e());
        return this;
    }

    public p a(bm kvs) {
        for (Object kv : kvs) {
            table.put(((al) kv).a(), ((al) kv).e());
        }
        return this;
    }

    public Object P_() {
        return this;
    }

    public an n() {
        x m = new x((byte) 0);
        m.table.putAll(table);
        return m;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Map(");
        table.forEach((key, value) -> sb.append(sb.length() > 4 ? ", " : "").append(key).append(" -> ").append(value));
        return sb.append(")").toString();
    }
}
