// Stand-in for scala.collection.immutable.StringOps (shrunk name)
package scala.collection.c;

import java.util.regex.Pattern;

public final class an {
    private final String s;

    public an(String s) {
        this.s = s;
    }

    /** toBoolean */
    public boolean b() {
        if ("true".equalsIgnoreCase(s)) {
            return true;
        }
        if ("false".equalsIgnoreCase(s)) {
            return false;
        }
        throw new IllegalArgumentException("For input string: \"" + s + "\"");
    }

    /** toInt */
    public int s() {
        return Integer.parseInt(s);
    }

    /** split(separator) */
    public String[] a(char separator) {
        return s.split(Pattern.quote(String.valueOf(separator)));
    }

    public String toString() {
        return s;
    }
}
