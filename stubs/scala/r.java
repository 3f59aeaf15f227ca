// Stand-in for scala.PartialFunction (shrunk name)
package scala;

public interface r extends k {
}
