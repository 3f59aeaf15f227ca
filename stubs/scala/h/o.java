// Stand-in for scala.xml.Node (shrunk name) over a DOM node
package scala.h;

import java.util.Collections;
import java.util.List;

public abstract class o extends q {
    final org.w3c.dom.Node dom;

    protected o(org.w3c.dom.Node dom) {
        this.dom = dom;
    }

    public List<Object> nodes() {
        return Collections.singletonList(this);
    }

    public String toString() {
        // Gives only the text content, whereas Scala's Node.toString gives the XML markup.
        return x();
    }
}
