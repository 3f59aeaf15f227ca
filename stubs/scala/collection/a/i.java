// Stand-in for scala.collection.convert.Wrappers$ (shrunk name)
package scala.collection.a;

public final class i {
    public static final i a = new i();
}
