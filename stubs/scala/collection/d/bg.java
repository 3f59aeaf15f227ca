// Stand-in for scala.collection.mutable.SynchronizedMap (shrunk name): the super$ accessors a
// synchronized map implements, and its += / -=
package scala.collection.d;

import scala.al;
import scala.collection.ag;
import scala.collection.ak;
import scala.collection.bb;
import scala.f_2;
import scala.v;

public interface bg extends an {
    /** += */
    bg b(al kv);

    /** -= */
    bg h(Object key);

    Object a(Object key, f_2 op);

    bg a(al kv);

    v a(Object key, Object value);

    void a(scala.k f);

    v b(Object key);

    void b(Object key, Object value);

    ag c();

    bg c(Object key);

    Object d(Object key);

    ak d();

    boolean e(Object key);

    boolean f(Object key);

    ag g();

    ak g_();

    ak h();

    int h_();

    boolean i();

    an i_();

    bb j_();
}
