// Stand-in for scala.None$ (shrunk name)
package scala;

public final class u extends v {
    public static final u a = new u();

    private u() {
    }

    public Object e() {
        throw new java.util.NoSuchElementException("None.get");
    }

    public boolean f() {
        return false;
    }

    public String toString() {
        return "None";
    }
}
