package org.ksoap2.serialization;

/**
 * Replacement for ksoap2's SoapPrimitive: an element that holds text; toString() is that text.
 */
public class SoapPrimitive {
    private final String value;

    public SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
