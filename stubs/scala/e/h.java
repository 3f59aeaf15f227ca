// Stand-in for scala.runtime.AbstractFunction1$mcZF$sp (shrunk name)
package scala.e;

public abstract class h extends f {
}
