// Stand-in for scala.io.Source$ (shrunk name)
package scala.b;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import scala.collection.c.ListSeq;

public final class f {
    public static final f a = new f();
    /** DefaultBufSize */
    public final int b = 2048;

    /** fromFile(file, bufferSize)(codec): the file's characters */
    public static scala.collection.bm a(File file, int bufferSize, c codec) throws FileNotFoundException {
        // Reads the whole file eagerly and closes it; Scala's BufferedSource reads lazily and
        // stays open until closed.
        List<Object> chars = new ArrayList<>();
        try (Reader in = new InputStreamReader(new FileInputStream(file), codec.charset)) {
            char[] buf = new char[bufferSize];
            for (int n; (n = in.read(buf)) > 0;) {
                for (int i = 0; i < n; i++) {
                    chars.add(buf[i]);
                }
            }
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new ListSeq(chars);
    }
}
