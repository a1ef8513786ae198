/*
 * Thin wrappers over SQLiteOpenHelper's database handles: writes use the writable database and
 * queries the readable one, and each call fetches its handle again.
 */
package com.talratix.ninenumbers.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The plain table operations that Database builds on.
 */
public abstract class DbProcess extends SQLiteOpenHelper {

	public DbProcess(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Returns the new row id, or -1 when SQLite rejects the row.
	 */
	public long Insert(String table, ContentValues values) {
		return getWritableDatabase().insert(table, null, values);
	}

	/**
	 * An empty where deletes every row.
	 */
	public long Delete(String table, String where) {
		return getWritableDatabase().delete(table, where, null);
	}

	/**
	 * The caller owns the returned cursor and has to close it.
	 */
	public Cursor SelectQuery(String sql, String[] args) {
		return getReadableDatabase().rawQuery(sql, args);
	}

	/**
	 * Null args means the statement takes no arguments.
	 */
	public void ExecQuery(String sql, Object[] args) {
		if (args == null) getWritableDatabase().execSQL(sql);
		else getWritableDatabase().execSQL(sql, args);
	}
}
