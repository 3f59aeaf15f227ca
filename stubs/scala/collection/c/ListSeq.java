// Stand-in for scala.collection.immutable List, Vector, IndexedSeq, Seq and WrappedArray
// (shrunk names o, j, ac): one list-backed class for every immutable sequence
package scala.collection.c;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

public class ListSeq implements o, j, ac {
    private final List<Object> xs;

    @SuppressWarnings("unchecked")
    public ListSeq(List<?> xs) {
        this.xs = (List<Object>) xs;
    }

    /** a view of an array of any component type (wrapRefArray, wrapByteArray ...) */
    public static ListSeq ofArray(final Object array) {
        return new ListSeq(new AbstractList<Object>() {
            public Object get(int i) {
                return java.lang.reflect.Array.get(array, i);
            }

            public int size() {
                return java.lang.reflect.Array.getLength(array);
            }
        });
    }

    public Iterator<Object> iterator() {
        return xs.iterator();
    }

    public int k() {
        return xs.size();
    }

    public Object i(int idx) {
        return xs.get(idx);
    }

    public boolean equals(Object other) {
        // Only another ListSeq can be equal, element by element under Java equals.
        return other instanceof ListSeq && xs.equals(((ListSeq) other).xs);
    }

    public int hashCode() {
        return xs.hashCode();
    }

    public String toString() {
        // Every kind prints List(...) here, unlike Scala's Vector(...) or WrappedArray(...).
        return a("List(", ", ", ")");
    }
}
