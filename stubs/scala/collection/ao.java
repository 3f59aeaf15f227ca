// Stand-in for scala.collection.JavaConverters$ (shrunk name)
package scala.collection;

import java.util.LinkedHashSet;
import scala.collection.d.JSet;

public final class ao {
    public static final ao a = new ao();

    /** Decorators.AsScala / AsJava: a() gives the converted view */
    public static final class Converter {
        private final Object view;

        Converter(Object view) {
            this.view = view;
        }

        public Object a() {
            return view;
        }
    }

    /** asScalaSetConverter: a live mutable set over the java set */
    public static Converter a(java.util.Set<?> s) {
        return new Converter(new JSet(s));
    }

    /** setAsJavaSetConverter */
    public static Converter a(bb s) {
        // Other sets are copied here; Scala's converter wraps them as a live view.
        return new Converter(s instanceof JSet ? ((JSet) s).underlying : new LinkedHashSet<>(bm.list(s)));
    }
}
