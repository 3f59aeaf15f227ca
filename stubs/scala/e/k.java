// Stand-in for scala.runtime.AbstractFunction2$mcIII$sp (shrunk name)
package scala.e;

public abstract class k extends j {
}
