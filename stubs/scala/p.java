// Stand-in for scala.Function2 (shrunk name)
package scala;

public interface p {
    Object a(Object v1, Object v2);
}
