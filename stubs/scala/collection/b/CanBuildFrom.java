// Stand-in for scala.collection.generic.CanBuildFrom (never named by the code): the generic one
// builds the receiver own kind (as Seq, List, IndexedSeq, ArrayBuffer... canBuildFrom do), the
// Array one an array of its class
package scala.collection.b;

import java.util.List;

public final class CanBuildFrom {
    public static final CanBuildFrom GENERIC = new CanBuildFrom(null);
    private final Class<?> elem;

    public CanBuildFrom(Class<?> elem) {
        this.elem = elem;
    }

    public static Object build(Object cbf, scala.collection.bk from, List<Object> xs) {
        Class<?> c = ((CanBuildFrom) cbf).elem;
        return c == null ? from.newLike(xs) : scala.collection.d.k.arrayOf(c, xs);
    }
}
