// Stand-in for scala.xml.Elem (shrunk name) over a DOM element
package scala.h;

public class f extends o {
    public f(org.w3c.dom.Element element) {
        super(element);
    }
}
