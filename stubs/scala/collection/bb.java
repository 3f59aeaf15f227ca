// Stand-in for scala.collection.Set (shrunk name)
package scala.collection;

public interface bb extends ag {
}
