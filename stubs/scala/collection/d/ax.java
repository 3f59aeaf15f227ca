// Stand-in for scala.collection.mutable.Set$ (shrunk name): Set(...) is a HashSet
package scala.collection.d;

import java.util.LinkedHashSet;

public final class ax {
    public static final ax a = new ax();

    public aw a(scala.collection.ay xs) {
        // Elements keep insertion order here, unlike Scala's HashSet, whose order follows hashing.
        return new JSet(new LinkedHashSet<>(scala.collection.bm.list(xs)));
    }
}
