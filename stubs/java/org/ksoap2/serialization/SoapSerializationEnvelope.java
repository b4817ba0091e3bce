// Stand-in for the ksoap2 library (no registry here serves it): request and reply of one call.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {
    private SoapObject bodyOut;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    public String toXml() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\"" + ENV + "\"><v:Header/><v:Body>"
                + bodyOut.toXml() + "</v:Body></v:Envelope>";
    }

    /** The result element's text of the last reply, or null before any reply. */
    public Object getResponse() {
        // ksoap2 throws SoapFault here; this stub never does.
        return bodyIn == null ? null : new SoapPrimitive((String) bodyIn);
    }
}
