// Stand-in for scala.collection.mutable.Map$ (shrunk name): Map(...) is a HashMap
package scala.collection.d;

import scala.al;

public final class ao {
    public static final ao a = new ao();

    public an a(scala.collection.ay kvs) {
        x m = new x((byte) 0);
        for (Object kv : kvs) {
            m.d((al) kv);
        }
        return m;
    }
}
