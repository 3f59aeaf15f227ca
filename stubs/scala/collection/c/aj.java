// Stand-in for scala.collection.immutable.Stream$ (shrunk name)
package scala.collection.c;

import java.util.Iterator;

public final class aj {
    /** continually(elem): an endless lazy sequence of elem values */
    public static scala.collection.ay a(final scala.f_2 elem) {
        return new scala.collection.ay() {
            public Iterator<Object> iterator() {
                return new Iterator<Object>() {
                    public boolean hasNext() {
                        return true;
                    }

                    public Object next() {
                        // Evaluated afresh on each traversal; Scala's Stream memoizes elements it
                        // has computed.
                        return elem.b();
                    }
                };
            }
        };
    }
}
