package org.ksoap2;

/**
 * Replacement for ksoap2's SoapEnvelope, which Maven Central does not serve: the SOAP version and
 * the bodies going out and coming in.
 */
public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public int version;
    public Object bodyIn;
    public Object bodyOut;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
