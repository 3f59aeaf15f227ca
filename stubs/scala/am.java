// Stand-in for scala.Tuple2$mcII$sp (shrunk name)
package scala;

public final class am extends al {
    public am(int x, int y) {
        super(Integer.valueOf(x), Integer.valueOf(y));
    }
}
