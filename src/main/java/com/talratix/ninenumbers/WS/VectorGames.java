/*
 * Builds the game list from a GetGames answer, one Games for each child of the SOAP object, each
 * child read as a SoapObject.
 */
package com.talratix.ninenumbers.WS;

import org.ksoap2.serialization.SoapObject;

import java.util.Vector;

/**
 * The games of a GetGames answer, in the order sent; null gives an empty list.
 */
public class VectorGames extends Vector<Games> {

    public VectorGames(SoapObject soapObject) {
        for (int i = 0; soapObject != null && i < soapObject.getPropertyCount(); i++) {
            add(new Games((SoapObject) soapObject.getProperty(i)));
        }
    }
}
