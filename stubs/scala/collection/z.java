// Stand-in for scala.collection.GenTraversableOnce (shrunk name); every collection is a java Iterable
package scala.collection;

public interface z extends Iterable<Object> {
}
