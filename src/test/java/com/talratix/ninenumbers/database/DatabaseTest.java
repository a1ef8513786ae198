/*
 * Exercises Database under Robolectric. It covers loading game rows from a VectorGames, the order
 * in which games are handed out, the score table, and how the tables look after a version change.
 * games() builds SOAP-shaped game lists with predictable numbers. numbers() gives the array that a
 * game with a given id should read back, so each read can be compared exactly.
 */
package com.talratix.ninenumbers.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talratix.ninenumbers.WS.VectorGames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * A new Database is built for each test method, because JUnit makes a new instance per test.
     */
    final Database db = new Database(RuntimeEnvironment.getApplication(), null, 1);

    /**
     * Game id's numbers are id * 100 + i.
     */
    static VectorGames games(int... ids) {
        SoapObject list = new SoapObject("", "GetGamesResult");
        for (int id : ids) {
            // gameNumber reuses the id and playedGame is false, so every game starts unplayed.
            SoapObject game = new SoapObject("", "Games").addProperty("gameID", id).addProperty("gameNumber", id)
                    .addProperty("playedGame", false);
            // For id 3 the numbers are 300 to 348, matching numbers(3).
            for (int i = 0; i < 49; i++) game.addProperty(String.format("number%02d", i), id * 100 + i);
            list.addProperty("Games", game);
        }
        return new VectorGames(list);
    }

    static int[] numbers(int id) {
        int[] numbers = new int[49];
        for (int i = 0; i < 49; i++) numbers[i] = id * 100 + i;
        return numbers;
    }

    @Test
    public void gamesAreServedUnplayedFirstThenReplayed() {
        // An empty table gives id 0 and an all-zero played game, not a failure.
        assertEquals(0, db.getLastGameID());
        assertArrayEquals(new int[49], db.SelectPlayedGameData());
        db.InsertOkumaData(games(3, 5));
        // After loading ids 3 and 5, the last id is the largest one, 5, not the count of games.
        assertEquals(5, db.getLastGameID());
        assertEquals(2, db.getGameCount());

        // Each round reads an unplayed game, checks that its numbers match the id it left in
        // db.gameId, and marks it played, so the unplayed count goes 2, then 1.
        for (int unplayed = 2; unplayed > 0; unplayed--) {
            assertEquals(unplayed, db.getUnplayedGameCount());
            int[] game = db.SelectGameData();
            assertArrayEquals(numbers(db.gameId), game);
            db.PlayedGameData(db.gameId);
        }
        assertEquals(0, db.getUnplayedGameCount());
        int lastId = db.gameId;
        // With nothing unplayed, SelectGameData returns 49 zeros and leaves gameId at the last
        // game played.
        assertArrayEquals(new int[49], db.SelectGameData());
        assertEquals(lastId, db.gameId);

        // The replay comes from a played game and sets gameId to it; both games stay stored.
        int[] replay = db.SelectPlayedGameData();
        assertArrayEquals(numbers(db.gameId), replay);
        assertEquals(2, db.getGameCount());
    }

    @Test
    public void scoresAreKeptReadAndDeleted() {
        assertFalse(db.IsScoreTableHasMember());
        // The arguments in order are game id 7, level 2, moves 14, completed time 95, jokers 1 and
        // played time, matching the fields read back below.
        db.InsertScoreData(7, 2, 14, 95, 1, "2026-12-16 10:00:00");
        assertTrue(db.IsScoreTableHasMember());
        ArrayList<Database.ScoreClass> scores = db.GetScores();
        assertEquals(1, scores.size());
        Database.ScoreClass score = scores.get(0);
        assertEquals(7, score.gameID);
        assertEquals(2, score.gameLevel);
        assertEquals(14, score.gameMove);
        assertEquals(95, score.gameCompletedTime);
        assertEquals(1, score.gameJokerCount);
        assertEquals("2026-12-16 10:00:00", score.gamePlayedTime);
        db.DeleteScores();
        assertFalse(db.IsScoreTableHasMember());

        // An empty played time is accepted here; the rest of this test checks only that
        // DeleteAllData empties both tables.
        db.InsertScoreData(7, 2, 14, 95, 1, "");
        db.InsertOkumaData(games(1));
        db.DeleteAllData();
        assertFalse(db.IsScoreTableHasMember());
        assertEquals(0, db.getGameCount());
    }

    @Test
    public void upgradeRecreatesTables() {
        db.InsertOkumaData(games(1));
        db.close();
        // Version 2 on the same application context: no games remain afterwards, yet a score can
        // be written, so the score table exists.
        Database upgraded = new Database(RuntimeEnvironment.getApplication(), null, 2);
        assertEquals(0, upgraded.getGameCount());
        upgraded.InsertScoreData(7, 2, 14, 95, 1, "");
        assertTrue(upgraded.IsScoreTableHasMember());
    }
}
