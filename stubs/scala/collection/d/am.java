// Stand-in for scala.collection.mutable.Buffer$ (shrunk name): Buffer(...) is an ArrayBuffer
package scala.collection.d;

public final class am {
    public static final am a = new am();

    public al a(scala.collection.ay xs) {
        return new f(scala.collection.bm.list(xs));
    }
}
