// Stand-in for scala.runtime.BoxedUnit under its plain name: a scala.e.o (the shrunk name)
package scala.runtime;

public final class BoxedUnit extends scala.e.o {
    /**
     * Not the same object as scala.e.o.a, which the specialized functions return; the two are only
     * equal, whereas Scala has a single unit instance.
     */
    public static final BoxedUnit UNIT = new BoxedUnit();
}
