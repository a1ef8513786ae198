package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * Replacement for ksoap2's KvmSerializable: an object that lists its SOAP properties by index.
 */
public interface KvmSerializable {

    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
