// Stand-in for scala.MatchError (shrunk name)
package scala;

public final class t extends RuntimeException {
    public t(Object o) {
        // The message is only String.valueOf(o); Scala's MatchError message also names the value's
        // class.
        super(String.valueOf(o));
    }
}
