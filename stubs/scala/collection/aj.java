// Stand-in for scala.collection.IterableLike$class (shrunk name)
package scala.collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class aj {
    /** foreach */
    public static void a(Object xs, scala.k f) {
        ((bm) xs).b(f);
    }

    /** grouped: a lazy iterator of chunks of the given size (the last may be shorter), each of the collection own kind */
    public static ak c(final Object xs, final int size) {
        // A size below 1 yields endless empty chunks here; Scala throws IllegalArgumentException.
        final Iterator<Object> it = ((bk) xs).iterator();
        return ak.wrap(new Iterator<Object>() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public Object next() {
                List<Object> chunk = new ArrayList<>();
                while (chunk.size() < size && it.hasNext()) {
                    chunk.add(it.next());
                }
                return ((bk) xs).newLike(chunk);
            }
        });
    }
}
