// Stand-in for scala.collection.Iterable$ (shrunk name)
package scala.collection;

import scala.collection.b.CanBuildFrom;

public final class ah {
    public static final ah a = new ah();

    /** canBuildFrom */
    public Object a() {
        return CanBuildFrom.GENERIC;
    }
}
