// Stand-in for scala.collection.Iterable (shrunk name)
package scala.collection;

public interface ag extends ai {
}
