// Stand-in for scala.collection.convert.Wrappers (shrunk name): IterableWrapper (a_2), JCollectionWrapper (d)
package scala.collection.a;

import java.util.Collection;
import java.util.Iterator;

public interface h {
    /** a java collection over a Scala Iterable */
    class a_2 extends java.util.AbstractCollection<Object> {
        public final scala.collection.ag a;

        public a_2(scala.collection.ag a) {
            this.a = a;
        }

        public Iterator<Object> iterator() {
            return a.iterator();
        }

        public int size() {
            return a.k();
        }
    }

    /** a Scala Iterable over a java collection */
    class d implements scala.collection.ag {
        private final Collection<?> c;

        public d(i outer, Collection<?> c) {
            this.c = c;
        }

        @SuppressWarnings("unchecked")
        public Iterator<Object> iterator() {
            return (Iterator<Object>) c.iterator();
        }
    }
}
