/*
 * Turns one SOAP row into user, level and score fields; a level or score that isn't an integer
 * makes parseInt throw, which WS reports as a failed call.
 */
package com.talratix.ninenumbers.WS;

import org.ksoap2.serialization.SoapObject;

/**
 * One leaderboard row as the web service sends it.
 */
public class ScoreBoard {
    public String gameUser;
    public int gameLevel;
    public int gameScore;

    public ScoreBoard(SoapObject soapObject) {
        gameUser = String.valueOf(soapObject.getProperty("gameUser"));
        gameLevel = Integer.parseInt(soapObject.getProperty("gameLevel").toString());
        gameScore = Integer.parseInt(soapObject.getProperty("gameScore").toString());
    }
}
