/*
 * Stores games and their finish scores in a local SQLite database and hands them back to the game
 * screens. Each game_data row holds one game as 49 numbered cells plus a played marker:
 * InsertOkumaData fills the table, SelectGameData draws a random unplayed game and records its id
 * in gameId, and PlayedGameData marks that id so later draws and counts skip it. Scores live in a
 * separate game_scores table, written by InsertScoreData and read back as ScoreClass objects by
 * GetScores. Writes and most reads go through the inherited Insert, Delete, SelectQuery and
 * ExecQuery helpers, and onUpgrade wipes both tables.
 */
package com.talratix.ninenumbers.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talratix.ninenumbers.WS.Games;
import com.talratix.ninenumbers.WS.VectorGames;

import java.util.ArrayList;

public class Database extends DbProcess {

	Context mContext;
	
	public int yapilanAdet;
	/**
	 * Set by SelectGameData and SelectPlayedGameData to the chosen row's gameid; left unchanged
	 * when no row is found.
	 */
	public int gameId;
	
    /**
     * Passed to the superclass constructor as the database name, so every Database instance opens
     * the same store.
     */
    static String dbName = "YediKareDB"; // The name of the database....
    
	public Database(Context context, SQLiteDatabase.CursorFactory factory,	int dbVersion) {
		super(context, dbName, factory, dbVersion);
		mContext = context;		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The columns number00 to number48 give exactly 49 cells, the same count the select
		// methods read into an int[49]; playedgame is text that holds X for a played game and an
		// empty string otherwise.
		db.execSQL("CREATE TABLE IF NOT EXISTS \"game_data\" " +
				 "(" +
				 "\"gameid\"  INTEGER NOT NULL," +
				 "\"playedgame\"  TEXT," +
				 "\"gamenumber\"  INTEGER," +
				 "\"number00\"  INTEGER," +
				 "\"number01\"  INTEGER," +
				 "\"number02\"  INTEGER," +
				 "\"number03\"  INTEGER," +
				 "\"number04\"  INTEGER," +
				 "\"number05\"  INTEGER," +
				 "\"number06\"  INTEGER," +
				 "\"number07\"  INTEGER," +
				 "\"number08\"  INTEGER," +
				 "\"number09\"  INTEGER," +
				 "\"number10\"  INTEGER," +
				 "\"number11\"  INTEGER," +
				 "\"number12\"  INTEGER," +
				 "\"number13\"  INTEGER," +
				 "\"number14\"  INTEGER," +
				 "\"number15\"  INTEGER," +
				 "\"number16\"  INTEGER," +
				 "\"number17\"  INTEGER," +
				 "\"number18\"  INTEGER," +
				 "\"number19\"  INTEGER," +
				 "\"number20\"  INTEGER," +
				 "\"number21\"  INTEGER," +
				 "\"number22\"  INTEGER," +
				 "\"number23\"  INTEGER," +
				 "\"number24\"  INTEGER," +
				 "\"number25\"  INTEGER," +
				 "\"number26\"  INTEGER," +
				 "\"number27\"  INTEGER," +
				 "\"number28\"  INTEGER," +
				 "\"number29\"  INTEGER," +
				 "\"number30\"  INTEGER," +
				 "\"number31\"  INTEGER," +
				 "\"number32\"  INTEGER," +
				 "\"number33\"  INTEGER," +
				 "\"number34\"  INTEGER," +
				 "\"number35\"  INTEGER," +
				 "\"number36\"  INTEGER," +
				 "\"number37\"  INTEGER," +
				 "\"number38\"  INTEGER," +
				 "\"number39\"  INTEGER," +
			  	 "\"number40\"  INTEGER," +
				 "\"number41\"  INTEGER," +
				 "\"number42\"  INTEGER," +
				 "\"number43\"  INTEGER," +
				 "\"number44\"  INTEGER," +
				 "\"number45\"  INTEGER," +
				 "\"number46\"  INTEGER," +
				 "\"number47\"  INTEGER," +
				 "\"number48\"  INTEGER);");
		
		// No key or unique constraint is declared, so several scores for the same gameid are all
		// kept as separate rows.
		db.execSQL("CREATE TABLE IF NOT EXISTS \"game_scores\"" +
					"(" +
					"\"gameid\" INTEGER NOT NULL," +
					"\"game_level\" INTEGER," +
					"\"move_count\" INTEGER," +
					"\"finish_time\" INTEGER," +
					"\"used_joker\" INTEGER," +
					"\"played_time\" TEXT" +
					");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops both tables and makes them anew, so every stored game and score is lost on any
		// version change.
		db.execSQL("DROP TABLE game_data;");		
		db.execSQL("DROP TABLE game_scores;");
		onCreate(db);


	}
	
	/**
	 * Scores are cleared first, then games; only the game_data delete result is returned, so a
	 * failure on the score table does not show in it.
	 */
	public long DeleteAllData(){
		Delete("game_scores", "");
		return Delete("game_data", "");
	}
	
	/**
	 * Writes one game_data row per game in the vector and returns the result of the last Insert
	 * only, or 0 when the vector is empty.
	 */
	public long InsertOkumaData(VectorGames values){
		long sonuc = 0;
		for (Games game : values) {
			ContentValues icerik = new ContentValues();
			icerik.put("gameid", game.gameID);
			icerik.put("gamenumber", game.gameNumber);
			icerik.put("number00", game.number00);
			icerik.put("number01", game.number01);
			icerik.put("number02", game.number02);
			icerik.put("number03", game.number03);
			icerik.put("number04", game.number04);
			icerik.put("number05", game.number05);
			icerik.put("number06", game.number06);
			icerik.put("number07", game.number07);
			icerik.put("number08", game.number08);
			icerik.put("number09", game.number09);
			icerik.put("number10", game.number10);
			icerik.put("number11", game.number11);
			icerik.put("number12", game.number12);
			icerik.put("number13", game.number13);
			icerik.put("number14", game.number14);
			icerik.put("number15", game.number15);
			icerik.put("number16", game.number16);
			icerik.put("number17", game.number17);
			icerik.put("number18", game.number18);
			icerik.put("number19", game.number19);
			icerik.put("number20", game.number20);
			icerik.put("number21", game.number21);
			icerik.put("number22", game.number22);
			icerik.put("number23", game.number23);
			icerik.put("number24", game.number24);
			icerik.put("number25", game.number25);
			icerik.put("number26", game.number26);
			icerik.put("number27", game.number27);
			icerik.put("number28", game.number28);
			icerik.put("number29", game.number29);
			icerik.put("number30", game.number30);
			icerik.put("number31", game.number31);
			icerik.put("number32", game.number32);
			icerik.put("number33", game.number33);
			icerik.put("number34", game.number34);
			icerik.put("number35", game.number35);
			icerik.put("number36", game.number36);
			icerik.put("number37", game.number37);
			icerik.put("number38", game.number38);
			icerik.put("number39", game.number39);
			icerik.put("number40", game.number40);
			icerik.put("number41", game.number41);
			icerik.put("number42", game.number42);
			icerik.put("number43", game.number43);
			icerik.put("number44", game.number44);
			icerik.put("number45", game.number45);
			icerik.put("number46", game.number46);
			icerik.put("number47", game.number47);
			icerik.put("number48", game.number48);
			// A false playedGame stores the empty string, which is exactly what SelectGameData and
			// getUnplayedGameCount match with playedgame = ''.
			icerik.put("playedgame", game.playedGame ? "X" : "");
			sonuc = Insert("game_data", icerik);
		}
		return sonuc;
	}
	

	
	public int[] SelectGameData() {
		SQLiteDatabase db = this.getReadableDatabase();	
		// ORDER BY RANDOM() with LIMIT 1 picks one unplayed row at random, so the do-while loop
		// below runs at most once.
		Cursor sonuc = db.rawQuery("SELECT * FROM game_data WHERE playedgame = '' ORDER BY RANDOM() LIMIT 1", null);
		// Stays all zeros when no unplayed row exists, so callers receive 49 zeros rather than
		// null.
		int[] gamenumbers = new int[49];
	    if (sonuc.moveToFirst()) { // Yapılacak iş var mı ?
	        // Varsa:
	        do {
	            for (int i = 0; i < 49; i++) {
	            	// Builds the padded column name from the index, for example i = 7 gives
	            	// number07 and i = 23 gives number23, matching the schema in onCreate.
	            	gamenumbers[i] = sonuc.getInt(sonuc.getColumnIndex(i < 10 ? "number0" + i : "number" + i));
				}
				gameId =  sonuc.getInt(sonuc.getColumnIndex("gameid"));
            } while (sonuc.moveToNext());
        }
		sonuc.close();
		return gamenumbers;
	}
	
	public int[] SelectPlayedGameData() {
		// Picks a random gameid from every row, played or not, unlike SelectGameData.
		Cursor sonuc = this.SelectQuery("SELECT gameid FROM game_data ORDER BY RANDOM() LIMIT 1", null);
		int result = 0;
	    if (sonuc.moveToFirst()) { // Yapılacak iş var mı ?
	        // Varsa:
	    	result = sonuc.getInt(sonuc.getColumnIndex("gameid"));
        } 		
		sonuc.close();
		// When the table is empty result is still 0, so this looks up gameid 0 and returns all
		// zeros unless a row has that id; if several rows share the id, the last one read sets the
		// cells and gameId.
		sonuc = this.SelectQuery("SELECT * FROM game_data WHERE gameid = " + String.valueOf(result), null);
		int[] gamenumbers = new int[49];
	    if (sonuc.moveToFirst()) { // Yapılacak iş var mı ?
	        // Varsa:
	        do {
	            for (int i = 0; i < 49; i++) {
	            	gamenumbers[i] = sonuc.getInt(sonuc.getColumnIndex(i < 10 ? "number0" + i : "number" + i));
				}
	            	      
	            gameId =  sonuc.getInt(sonuc.getColumnIndex("gameid"));
            } while (sonuc.moveToNext());
        }
		sonuc.close();
		return gamenumbers;
	}
	
	public void PlayedGameData(int gameid) {
		// Sets the X marker on every row with this id so random draws and the unplayed count skip
		// it; the quoted id is compared with an INTEGER column, and SQLite's column affinity turns
		// the text into a number for the comparison.
		this.ExecQuery("update game_data set playedgame = 'X' where gameid='" + String.valueOf(gameid) +"'", null);
	}	
	
	public int getLastGameID() {
		int result = 0;
		// The aggregate yields a single row, so the loop reads at most one value; result stays 0
		// if nothing is read.
		Cursor sonuc = this.SelectQuery("SELECT MAX(gameid) as maxid FROM game_data", null);
	    if (sonuc.moveToFirst()) { // Yapılacak iş var mı ?
	        // Varsa:
	        do {
	        	result = sonuc.getInt(sonuc.getColumnIndex("maxid"));        	
            } while (sonuc.moveToNext());
        }
		sonuc.close();
		return result;
	}
	
	public int getUnplayedGameCount() {
		int result = 0;
		// Counts only rows whose marker is still the empty string, so games flagged by
		// PlayedGameData drop out of this total.
		Cursor sonuc = this.SelectQuery("SELECT COUNT(*) AS adet FROM game_data WHERE playedgame = ''", null);
	    if (sonuc.moveToFirst()) { // Yapılacak iş var mı ?
	        // Varsa:
	        do {
	        	result = sonuc.getInt(sonuc.getColumnIndex("adet"));        	
            } while (sonuc.moveToNext());
        }
		sonuc.close();
		return result;
	}
	
	public int getGameCount() {
		int result = 0;
		// Unlike getUnplayedGameCount, this counts every stored game regardless of its played
		// marker.
		Cursor sonuc = this.SelectQuery("SELECT COUNT(*) AS adet FROM game_data", null);
	    if (sonuc.moveToFirst()) { // Yapılacak iş var mı ?
	        // Varsa:
	        do {
	        	result = sonuc.getInt(sonuc.getColumnIndex("adet"));        	
            } while (sonuc.moveToNext());
        }
		sonuc.close();
		return result;
	}
	
	/**
	 * Adds one score row and returns the Insert result; calling it twice for the same game keeps
	 * both rows.
	 */
	public long InsertScoreData(int gameID,int gameLevel,int gameMove,int gameCompletedTime,int gameJokerCount,String gamePlayedTime) {
			ContentValues icerik = new ContentValues();
			icerik.put("gameid",gameID);
			icerik.put("game_level",gameLevel);
			icerik.put("move_count",gameMove);
			icerik.put("finish_time",gameCompletedTime);
			icerik.put("used_joker",gameJokerCount);
			icerik.put("played_time",gamePlayedTime);

		return Insert("game_scores", icerik);
	}
	
	/**
	 * Returns true as soon as the score table holds at least one row, using the same single-row
	 * count pattern as the other counters.
	 */
	public boolean IsScoreTableHasMember() {
		int result = 0;
		Cursor sonuc = this.SelectQuery("SELECT COUNT(*) AS adet FROM game_scores", null);
	    if (sonuc.moveToFirst()) { // Yapılacak iş var mı ?
	        // Varsa:
	        do {
	        	result = sonuc.getInt(sonuc.getColumnIndex("adet"));        	
            } while (sonuc.moveToNext());
        }
		sonuc.close();
		return result > 0;
	}
	
	
	/**
	 * Builds one ScoreClass per score row; with no ORDER BY the row order is whatever SQLite
	 * returns, and an empty table yields an empty list, never null.
	 */
	public ArrayList<ScoreClass> GetScores() {
		 ArrayList<ScoreClass> gamescores = new ArrayList<ScoreClass>();
		 SQLiteDatabase db = this.getReadableDatabase();
		 Cursor sonuc = db.rawQuery("SELECT * FROM game_scores", null);
		 if (sonuc.moveToFirst()) { // Yapılacak iş var mı ?
		        // Varsa:
		        do {
		           ScoreClass gs = new ScoreClass();
		           gs.gameID = sonuc.getInt(sonuc.getColumnIndex("gameid"));
		           gs.gameLevel = sonuc.getInt(sonuc.getColumnIndex("game_level"));
		           gs.gameMove = sonuc.getInt(sonuc.getColumnIndex("move_count"));
		           gs.gameCompletedTime = sonuc.getInt(sonuc.getColumnIndex("finish_time"));
		           gs.gameJokerCount = sonuc.getInt(sonuc.getColumnIndex("used_joker"));
		           gs.gamePlayedTime = sonuc.getString(sonuc.getColumnIndex("played_time"));
		           gamescores.add(gs);
		        } while (sonuc.moveToNext());
		    }		 
		 sonuc.close();
		 return gamescores;
	}
	
	public void DeleteScores() {
		// Clears only the score table; stored games and their played markers are left as they are.
		this.Delete("game_scores", "");
	}
	
	/**
	 * A non-static inner class, so each instance is tied to a Database object, as GetScores
	 * creates them; fields mirror the game_scores columns one for one.
	 */
	public class ScoreClass {
		public int gameID, gameLevel,gameMove,gameCompletedTime,gameJokerCount;
		public String gamePlayedTime;
	}
}
