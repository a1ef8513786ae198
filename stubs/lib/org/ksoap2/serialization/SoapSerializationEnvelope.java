package org.ksoap2.serialization;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Replacement for ksoap2's SoapSerializationEnvelope: writes the request SoapObject as a SOAP 1.1
 * envelope and reads the answer's body into SoapObject / SoapPrimitive. An element with child
 * elements becomes a SoapObject, one without a SoapPrimitive of its text; a SOAP fault throws.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject request) {
        bodyOut = request;
    }

    public void write(OutputStream out) throws IOException {
        SoapObject request = (SoapObject) bodyOut;
        XmlSerializer xml = Xml.newSerializer();
        xml.setOutput(out, "UTF-8");
        xml.startDocument("UTF-8", null);
        xml.setPrefix("v", ENV);
        xml.setPrefix("n0", request.namespace);
        xml.startTag(ENV, "Envelope").startTag(ENV, "Body").startTag(request.namespace, request.name);
        for (int i = 0; i < request.getPropertyCount(); i++) {
            String name = request.getPropertyName(i);
            // Values are written as plain text with no xsi:type attributes, whereas real ksoap2
            // adds them unless implicitTypes is set.
            xml.startTag(request.namespace, name).text(String.valueOf(request.getProperty(i)))
                    .endTag(request.namespace, name);
        }
        xml.endTag(request.namespace, request.name).endTag(ENV, "Body").endTag(ENV, "Envelope");
        xml.endDocument();
    }

    public void parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        while (parser.next() != XmlPullParser.START_TAG || !parser.getName().equals("Body")) {
            if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("The answer has no SOAP Body");
            }
        }
        parser.nextTag();
        boolean fault = parser.getName().equals("Fault");
        bodyIn = read(parser);
        // Real ksoap2 keeps a fault as a SoapFault in bodyIn and throws it later from
        // getResponse(); this stub throws an IOException here.
        if (fault) {
            throw new IOException("SOAP fault: " + ((SoapObject) bodyIn).getProperty("faultstring"));
        }
    }

    private Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject element = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        boolean hasChildren = false;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                hasChildren = true;
                String name = parser.getName();
                element.addProperty(name, read(parser));
            } else if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        return hasChildren ? element : new SoapPrimitive(text.toString());
    }
}
