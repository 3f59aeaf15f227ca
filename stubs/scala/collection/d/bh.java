// Stand-in for scala.collection.mutable.SynchronizedMap$class (shrunk name): each operation
// runs its super$ accessor under the map lock
package scala.collection.d;

import scala.al;
import scala.collection.ag;
import scala.collection.ak;
import scala.collection.bb;
import scala.f_2;
import scala.v;

public final class bh {
    /** iterator */
    public static ak a(bg m) {
        synchronized (m) {
            return m.g_();
        }
    }

    /** get */
    public static v a(bg m, Object key) {
        synchronized (m) {
            return m.b(key);
        }
    }

    /** put */
    public static v a(bg m, Object key, Object value) {
        synchronized (m) {
            return m.a(key, value);
        }
    }

    /** getOrElseUpdate */
    public static Object a(bg m, Object key, f_2 op) {
        synchronized (m) {
            return m.a(key, op);
        }
    }

    /** += */
    public static bg a(bg m, al kv) {
        synchronized (m) {
            m.a(kv);
            return m;
        }
    }

    /** size */
    public static int b(bg m) {
        synchronized (m) {
            return m.h_();
        }
    }

    /** -= */
    public static bg b(bg m, Object key) {
        synchronized (m) {
            m.c(key);
            return m;
        }
    }

    /** values */
    public static ag c(bg m) {
        synchronized (m) {
            return m.c();
        }
    }

    /** apply */
    public static Object c(bg m, Object key) {
        synchronized (m) {
            return m.d(key);
        }
    }

    /** keysIterator */
    public static ak d(bg m) {
        synchronized (m) {
            return m.d();
        }
    }

    /** contains */
    public static boolean d(bg m, Object key) {
        synchronized (m) {
            return m.e(key);
        }
    }

    /** clone */
    public static an e(bg m) {
        synchronized (m) {
            return m.i_();
        }
    }

    /** isDefinedAt */
    public static boolean e(bg m, Object key) {
        synchronized (m) {
            return m.f(key);
        }
    }

    /** keySet */
    public static bb f(bg m) {
        synchronized (m) {
            return m.j_();
        }
    }

    /** keys */
    public static ag g(bg m) {
        synchronized (m) {
            return m.g();
        }
    }

    /** valuesIterator */
    public static ak h(bg m) {
        synchronized (m) {
            return m.h();
        }
    }

    /** isEmpty */
    public static boolean i(bg m) {
        synchronized (m) {
            return m.i();
        }
    }
}
