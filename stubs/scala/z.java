// Stand-in for scala.Predef$ (shrunk name)
package scala;

import scala.collection.ay;
import scala.collection.c.ListSeq;

public final class z {
    public static final z a = new z();
    /** the <:< evidence handed to toMap */
    public final Ev c = new Ev();

    public static final class Ev implements k {
        public Object a(Object x) {
            return x;
        }
    }

    public static boolean a(Boolean b) {
        return b.booleanValue();
    }

    public static int a(Integer i) {
        return i.intValue();
    }

    /** augmentString */
    public static String a(String s) {
        // Returns the string itself, where Scala's augmentString wraps it in a StringOps; b and c
        // below likewise return their argument unwrapped.
        return s;
    }

    /** wrapRefArray */
    public static ay a(Object[] xs) {
        return ListSeq.ofArray(xs);
    }

    public static ay a(byte[] xs) {
        return ListSeq.ofArray(xs);
    }

    public static ay a(int[] xs) {
        return ListSeq.ofArray(xs);
    }

    /** refArrayOps */
    public static scala.collection.d.k b(Object[] xs) {
        return new scala.collection.d.k(xs);
    }

    public static scala.collection.d.k b(byte[] xs) {
        return new scala.collection.d.k(xs);
    }

    /** ArrowAssoc */
    public static Object b(Object x) {
        return x;
    }

    /** any2stringadd */
    public static Object c(Object x) {
        return x;
    }
}
