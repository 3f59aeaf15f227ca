// Stand-in for scala.runtime.AbstractFunction0$mcJ$sp (shrunk name)
package scala.e;

public abstract class c extends a_2 {
}
