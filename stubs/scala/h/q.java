// Stand-in for scala.xml.NodeSeq (shrunk name), its nodes over the platform DOM
package scala.h;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class q implements scala.collection.ay {
    /** the nodes (o) of this sequence */
    public abstract List<Object> nodes();

    static q of(final List<Object> nodes) {
        return new q() {
            public List<Object> nodes() {
                return nodes;
            }
        };
    }

    public Iterator<Object> iterator() {
        return nodes().iterator();
    }

    /** \\ "label": the child elements so named ("_" any); \\ "@name": the attribute, if present */
    public q b(String that) {
        List<Object> out = new ArrayList<>();
        for (Object n : nodes()) {
            Node dom = ((o) n).dom;
            if (that.startsWith("@")) {
                if (dom instanceof Element && ((Element) dom).hasAttribute(that.substring(1))) {
                    out.add(new o(((Element) dom).getAttributeNode(that.substring(1))) {
                    });
                }
            } else {
                for (Node c = dom.getFirstChild(); c != null; c = c.getNextSibling()) {
                    // Names are compared with getNodeName, which includes any prefix (p:item),
                    // while Scala matches the label without its prefix.
                    if (c instanceof Element && ("_".equals(that) || that.equals(c.getNodeName()))) {
                        out.add(new f((Element) c));
                    }
                }
            }
        }
        return of(out);
    }

    /** text: the text of all the nodes */
    public String x() {
        StringBuilder sb = new StringBuilder();
        for (Object n : nodes()) {
            sb.append(((o) n).dom.getTextContent());
        }
        return sb.toString();
    }
}
