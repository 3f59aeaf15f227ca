// Stand-in for scala.Function0 (shrunk name)
package scala;

public interface f_2 {
    Object b();

    default void a() {
        b();
    }
}
