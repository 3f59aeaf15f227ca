// Stand-in for scala.collection.immutable.Nil$ (shrunk name)
package scala.collection.c;

import java.util.Collections;

public final class x extends ListSeq {
    public static final x a = new x();

    private x() {
        super(Collections.emptyList());
    }
}
