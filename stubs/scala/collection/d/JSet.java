// Stand-in for the Scala sets: mutable and immutable Set, HashSet, TreeSet and the java set
// wrappers (shrunk names aw, ae, bj): one class over a java.util.Set, also its own builder
package scala.collection.d;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import scala.collection.bb;
import scala.collection.bm;

public final class JSet implements aw, scala.collection.c.ae, bj, p {
    public final Set<Object> underlying;

    @SuppressWarnings("unchecked")
    public JSet(Set<?> underlying) {
        this.underlying = (Set<Object>) underlying;
    }

    public Iterator<Object> iterator() {
        return underlying.iterator();
    }

    public Object newLike(List<Object> xs) {
        Set<Object> s = underlying instanceof SortedSet
                ? new TreeSet<>(((SortedSet<Object>) underlying).comparator()) : new LinkedHashSet<>();
        s.addAll(xs);
        return new JSet(s);
    }

    public int k() {
        return underlying.size();
    }

    public aw h(Object elem) {
        underlying.add(elem);
        return this;
    }

    public Object i(Object elem) {
        return h(elem);
    }

    public p n(Object elem) {
        underlying.add(elem);
        return this;
    }

    public p a(bm xs) {
        for (Object e : xs) {
            underlying.add(e);
        }
        return this;
    }

    public Object P_() {
        return this;
    }

    public aw c(Object elem) {
        underlying.remove(elem);
        return this;
    }

    public boolean f(Object elem) {
        return underlying.contains(elem);
    }

    public void n() {
        underlying.clear();
    }

    public bb o() {
        return (bb) newLike(bm.list(this));
    }

    public scala.collection.c.ae u_() {
        // Returns another JSet, still changeable through h, c and n, whereas Scala's toSet gives
        // an immutable Set; a sorted underlying set also loses its comparator here.
        return new JSet(new LinkedHashSet<>(underlying));
    }

    public String toString() {
        return a("Set(", ", ", ")");
    }
}
