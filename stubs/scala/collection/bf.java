// Stand-in for scala.collection.SortedSet (shrunk name)
package scala.collection;

public interface bf extends bb {
}
