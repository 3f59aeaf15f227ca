// Stand-in for scala.collection.mutable.TreeSet$ (shrunk name)
package scala.collection.d;

public final class bk {
    public static final scala.collection.b.aa a = new scala.collection.b.aa();
}
