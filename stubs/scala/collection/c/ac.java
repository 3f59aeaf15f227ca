// Stand-in for scala.collection.immutable.Seq (shrunk name)
package scala.collection.c;

public interface ac extends scala.collection.ay {
}
