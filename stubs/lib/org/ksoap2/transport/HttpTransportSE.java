/*
 * Sends the envelope by HTTP POST and parses the reply back into it.
 */
package org.ksoap2.transport;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Replacement for ksoap2's HttpTransportSE: POSTs the envelope to the url and parses the answer
 * into it. An HTTP error or a SOAP fault throws.
 */
public class HttpTransportSE {
    private final String url;
    private final int timeout;

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope)
            throws IOException, XmlPullParserException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Always text/xml here, unlike ksoap2, which sends application/soap+xml for SOAP 1.2
            // envelopes.
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            try (OutputStream out = connection.getOutputStream()) {
                envelope.write(out);
            }
            int code = connection.getResponseCode();
            InputStream error = connection.getErrorStream();
            if (code == HttpURLConnection.HTTP_INTERNAL_ERROR && error != null) {
                envelope.parse(error); // a SOAP fault throws there
            }
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            envelope.parse(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }
}
