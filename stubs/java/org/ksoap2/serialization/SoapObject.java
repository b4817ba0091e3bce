// Stand-in for the ksoap2 library (no registry here serves it): the request's method element.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;

public class SoapObject {
    final String namespace;
    final String name;
    final List<PropertyInfo> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(PropertyInfo propertyInfo) {
        properties.add(propertyInfo);
        return this;
    }

    /** The method element in its namespace with one child per property; the name is written as given. */
    String toXml() {
        StringBuilder xml = new StringBuilder("<n0:").append(name).append(" xmlns:n0=\"")
                .append(SoapEnvelope.escape(namespace)).append("\">");
        for (PropertyInfo p : properties) {
            // Each child is written without an xsi:type attribute, unlike ksoap2, which adds one
            // by default.
            xml.append('<').append(p.name).append('>');
            if (p.value != null) {
                xml.append(SoapEnvelope.escape(p.value.toString()));
            }
            xml.append("</").append(p.name).append('>');
        }
        return xml.append("</n0:").append(name).append('>').toString();
    }
}
