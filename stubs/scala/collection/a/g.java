// Stand-in for scala.collection.convert.WrapAsScala$class (shrunk name)
package scala.collection.a;

import scala.collection.d.JSet;

public final class g {
    /** asScalaSet: a live mutable set over the java set */
    public static scala.collection.d.aw a(java.util.Set<?> s) {
        return new JSet(s);
    }
}
