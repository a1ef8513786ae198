/*
 * Checks how SOAP replies for game lists are read. parse() wraps a body fragment in a SOAP 1.1
 * envelope and reads it with SoapSerializationEnvelope. The first test feeds a two-game GetGames
 * reply through VectorGames and Games and compares every property with its XML value. The second
 * test shows that a fault body makes parse throw.
 */
package com.talratix.ninenumbers.WS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GamesSoapTest {

    /**
     * Callers pass only the Body content; the wrapper lets parse find Body and read its first
     * child into bodyIn.
     */
    static SoapSerializationEnvelope parse(String body) throws Exception {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.parse(new ByteArrayInputStream(("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<s:Body>" + body + "</s:Body></s:Envelope>").getBytes(StandardCharsets.UTF_8)));
        return envelope;
    }

    @Test
    public void getGamesAnswerFillsEveryGameProperty() throws Exception {
        StringBuilder xml = new StringBuilder("<GetGamesResponse xmlns=\"http://tempuri.org/\"><GetGamesResult>");
        // Ends up holding the last game's name/value pairs, for the per-property check below.
        Map<String, String> second = new LinkedHashMap<>();
        for (int id = 8; id <= 9; id++) {
            Map<String, String> values = new LinkedHashMap<>();
            values.put("gameID", String.valueOf(id));
            values.put("gameCreateDate", "2026-12-16");
            // Only game 9 is marked played, so reading true back shows the flag is parsed and not
            // defaulted.
            values.put("playedGame", String.valueOf(id == 9));
            values.put("gameNumber", String.valueOf(id + 100));
            // Numbers count down: for game 9, number00 = 9*100+48-0 = 948 and number48 = 900; for
            // game 8, number48 = 800.
            for (int i = 0; i < 49; i++) values.put(String.format("number%02d", i), String.valueOf(id * 100 + 48 - i));
            xml.append("<Games>");
            // LinkedHashMap keeps insertion order, so the elements appear as gameID,
            // gameCreateDate, playedGame, gameNumber, then number00 to number48.
            values.forEach((name, value) -> xml.append('<').append(name).append('>').append(value).append("</").append(name).append('>'));
            xml.append("</Games>");
            second = values;
        }
        xml.append("</GetGamesResult></GetGamesResponse>");

        // bodyIn is the GetGamesResponse element; its property 0 is GetGamesResult, whose Games
        // children become the vector.
        VectorGames games = new VectorGames((SoapObject) ((SoapObject) parse(xml.toString()).bodyIn).getProperty(0));
        assertEquals(2, games.size());
        Games game = games.get(1);
        assertEquals(9, game.gameID);
        assertEquals(109, game.gameNumber);
        assertTrue(game.playedGame);
        assertEquals(948, game.number00);
        assertEquals(900, game.number48);
        // 53 = the four named fields plus the 49 numbers.
        assertEquals(53, game.getPropertyCount());
        for (int k = 0; k < 53; k++) {
            PropertyInfo info = new PropertyInfo();
            game.getPropertyInfo(k, null, info);
            // Each property, as text, must equal its XML value; info.name is the failure message,
            // so a mismatch names the field, and a name missing from the map fails against null.
            assertEquals(info.name, second.get(info.name), String.valueOf(game.getProperty(k)));
        }
        // Confirms the map really holds 53 distinct fields, so the loop above cannot pass by
        // comparing fewer.
        assertEquals(53, second.size());
        assertEquals(800, games.get(0).number48);
    }

    @Test
    public void faultThrows() {
        // parse reads the Fault element into bodyIn and then throws with its faultstring in the
        // message.
        IOException fault = assertThrows(IOException.class, () -> parse(
                "<s:Fault><faultcode>s:Server</faultcode><faultstring>Unknown method</faultstring></s:Fault>"));
        assertTrue(fault.getMessage().contains("Unknown method"));
    }
}
