package org.ksoap2.serialization;

import java.util.ArrayList;

/**
 * Replacement for ksoap2's SoapObject: an element with named properties in document order, each
 * a SoapObject, a SoapPrimitive or, in a request, a plain value.
 */
public class SoapObject {
    final String namespace;
    final String name;
    private final ArrayList<String> names = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    public int getPropertyCount() {
        return values.size();
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    String getPropertyName(int index) {
        return names.get(index);
    }

    /**
     * The first property of that name, or null when there is none.
     */
    public Object getProperty(String name) {
        // Real ksoap2 throws a RuntimeException for an unknown name; this stub returns null
        // instead.
        int index = names.indexOf(name);
        return index < 0 ? null : values.get(index);
    }

    public boolean hasProperty(String name) {
        return names.contains(name);
    }
}
