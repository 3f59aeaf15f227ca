// Stand-in for scala.collection.mutable.Set (shrunk name)
package scala.collection.d;

public interface aw extends scala.collection.bb {
    /** += */
    aw h(Object elem);

    /** -= */
    aw c(Object elem);

    /** contains */
    boolean f(Object elem);

    /** clear */
    void n();

    /** clone */
    scala.collection.bb o();

    /** toSet */
    scala.collection.c.ae u_();
}
