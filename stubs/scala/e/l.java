// Stand-in for scala.runtime.AbstractPartialFunction (shrunk name)
package scala.e;

public abstract class l extends f implements scala.r {
}
