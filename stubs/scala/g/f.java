// Stand-in for scala.util.Random (shrunk name)
package scala.g;

public class f {
    public final java.util.Random a = new java.util.Random();
}
