// Stand-in for scala.Serializable (shrunk name)
package scala;

public interface ag extends java.io.Serializable {
}
