// Stand-in for the ksoap2 library (no registry here serves it): a SOAP 1.1 envelope, written from
// the app's calls.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapEnvelope {
    public static final int VER11 = 110;
    protected static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;
    protected Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    /** Reads a reply envelope; a SOAP fault becomes an IOException carrying its faultstring. */
    public void parse(InputStream in) throws IOException {
        Document doc;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            doc = factory.newDocumentBuilder().parse(in);
        } catch (Exception e) {
            throw new IOException("Unreadable SOAP reply: " + e.getMessage(), e);
        }
        Element body = (Element) doc.getElementsByTagNameNS(ENV, "Body").item(0);
        Element response = body == null ? null : firstChild(body);
        if (response == null) {
            throw new IOException("SOAP reply without a body element");
        }
        if ("Fault".equals(response.getLocalName())) {
            Node reason = response.getElementsByTagName("faultstring").item(0);
            throw new IOException("SOAP fault: " + (reason == null ? response.getTextContent() : reason.getTextContent()));
        }
        Element result = firstChild(response);
        // bodyIn ends up as the plain text of the first element in the response, a String, unlike
        // ksoap2, which parses the body into a structured object.
        bodyIn = (result == null ? response : result).getTextContent();
    }

    static Element firstChild(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    public static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
