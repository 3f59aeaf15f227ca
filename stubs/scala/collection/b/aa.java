// Stand-in for scala.collection.generic.MutableSortedSetFactory (shrunk name)
package scala.collection.b;

import java.util.TreeSet;
import scala.collection.d.JSet;

public class aa {
    /** newBuilder(ordering): builds a mutable TreeSet */
    public scala.collection.d.p a(scala.c.l ord) {
        return new JSet(new TreeSet<Object>(ord));
    }
}
