// Stand-in for scala.collection.Iterator (shrunk name)
package scala.collection;

import java.util.Iterator;

public interface ak extends bm {
    /** hasNext */
    boolean a();

    /** next */
    Object b();

    /**
     * Scala's Iterator is not a Java Iterable; every view made here shares the one cursor.
     */
    default Iterator<Object> iterator() {
        return new Iterator<Object>() {
            public boolean hasNext() {
                return a();
            }

            public Object next() {
                return b();
            }
        };
    }

    static ak wrap(final Iterator<?> it) {
        return new ak() {
            public boolean a() {
                return it.hasNext();
            }

            public Object b() {
                return it.next();
            }
        };
    }
}
