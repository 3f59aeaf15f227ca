// Stand-in for scala.io.Codec (shrunk name)
package scala.b;

import java.nio.charset.Charset;

public final class c {
    /**
     * Holds only the charset, unlike Scala's Codec, which also carries actions for malformed
     * input.
     */
    final Charset charset;

    private c(Charset charset) {
        this.charset = charset;
    }

    public static c a(String enc) {
        return new c(Charset.forName(enc));
    }
}
