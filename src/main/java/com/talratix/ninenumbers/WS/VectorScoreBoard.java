/*
 * Collects leaderboard rows from a GetScoreBoard answer, turning each child SoapObject into one
 * ScoreBoard in the order it appears.
 */
package com.talratix.ninenumbers.WS;

import org.ksoap2.serialization.SoapObject;

import java.util.Vector;

/**
 * The leaderboard rows of a GetScoreBoard answer, in the order sent; null gives an empty list.
 */
public class VectorScoreBoard extends Vector<ScoreBoard> {

    public VectorScoreBoard(SoapObject soapObject) {
        for (int i = 0; soapObject != null && i < soapObject.getPropertyCount(); i++) {
            add(new ScoreBoard((SoapObject) soapObject.getProperty(i)));
        }
    }
}
