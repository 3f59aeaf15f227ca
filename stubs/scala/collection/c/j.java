// Stand-in for scala.collection.immutable.IndexedSeq (shrunk name)
package scala.collection.c;

public interface j extends scala.collection.ay {
}
