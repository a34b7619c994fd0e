/*
 * Wraps a SQLite table of scores keyed by date text. Each public method opens the database through
 * the helper, keeps the handle in db, runs one query, insert or delete, and closes it before
 * returning, so no connection stays open between calls. DBHelper creates the table on first use
 * and drops and recreates it when the version changes.
 */
package com.prilarix.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class databaseScores {

	// db Info
	public static final String DB_NAME = "PlayoutDatabase.db";
	public static final int DB_VERSION = 1;

	// scores table
	public static final String SCORES_TABLE = "scores_table";
	// score table cols
	public static final int DATE_COL = 0, SCORE_COL = 1;
	public static final String DATE = "date", SCORE = "score";
	// SQL CREATION AND DROP STATEMENTS
	public static final String CREATE_SCORES_TABLE =
			"CREATE TABLE " + SCORES_TABLE + "(" + 
					DATE + " TEXT PRIMARY KEY" + ", " +
					SCORE + " NUMERIC" +
					");";
	public static final String DROP_SCORES_TABLE =
			"DROP TABLE IF EXISTS " + SCORES_TABLE;

	private SQLiteDatabase db;
	private DBHelper dbHelper;

	public databaseScores(Context context) {
		dbHelper = new DBHelper(context, DB_NAME, null, DB_VERSION);
	}

	private void openReadableDB() {
		db = dbHelper.getReadableDatabase();
	}

	private void openWriteableDB() {
		db = dbHelper.getWritableDatabase();
	}

	private void closeDB() {
		if (db != null)
			db.close();
	}

	public ArrayList<objectScore> getAllItems() {
		openReadableDB();
		Cursor cursor = db.query(SCORES_TABLE, null, null, null, null, null,
				null);
		ArrayList<objectScore> ds = new ArrayList<objectScore>();
		while (cursor.moveToNext()) {
			ds.add(getItemsFromCursor(cursor));
		}
		if (cursor != null)
			cursor.close();
		closeDB();
		return ds;
	}

	public int[] allScores() {
		openReadableDB();
		String where = null;
		String[] whereArgs = null;
		String[] column = { SCORE };
		Cursor c = db
				.query(SCORES_TABLE, column, where, whereArgs, null, null, null);
		// The array is sized by the row count before reading, so x runs from 0 to count - 1, and
		// an empty table gives a zero-length array.
		int[] iA = new int[c.getCount()];
		int x = 0;
		while (c.moveToNext()) {
			iA[x] = getScoreFromCursor(c);
			x += 1;
		}
		if (c != null)
			c.close();
		closeDB();
		return iA;

	}

	/**
	 * Returns null if the cursor is empty or a column read throws, and getAllItems adds that null
	 * to its list as is.
	 */
	private static objectScore getItemsFromCursor(Cursor cursor) {
		objectScore score = null;
		if (cursor != null && cursor.getCount() != 0) {
			try {
				score = new objectScore(cursor.getString(DATE_COL),
						cursor.getInt(SCORE_COL));
			} catch (Exception e) {
			}
		}
		return score;
	}

	private static int getScoreFromCursor(Cursor cursor) {
		int i = 0;
		if (cursor != null && cursor.getCount() != 0) {
			try {
				// Index 0 because allScores requests only the score column.
				i = cursor.getInt(0);
			} catch (Exception e) {
			}

		}
		return i;
	}

	// INSERT
	public long insertScore(objectScore objectScore) {
		ContentValues cv = new ContentValues();
		cv.put(DATE, objectScore.getTime());
		cv.put(SCORE, objectScore.getScore());

		openWriteableDB();
		// insert returns the new row ID, or -1 on failure such as a duplicate date key.
		long rowID = db.insert(SCORES_TABLE, null, cv);
		closeDB();
		return rowID;
	}

	// DELETE
	public int deleteDate(String date) {
		String where = DATE + "= ?";
		String[] whereArgs = { date };

		openWriteableDB();
		int rowCount = db.delete(SCORES_TABLE, where, whereArgs);
		closeDB();

		return rowCount;
	}

	// DELETE ALL
	public int deleteAllDates() {
		openWriteableDB();
		// A null where clause deletes every row in the table.
		int rowCount = db.delete(SCORES_TABLE, null, null);
		closeDB();
		return rowCount;
	}

	/**
	 * Database Helper
	 */

	public class DBHelper extends SQLiteOpenHelper {

		public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
				int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_SCORES_TABLE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Dropping before recreating discards every saved score whenever DB_VERSION rises.
			db.execSQL(DROP_SCORES_TABLE);
			onCreate(db);
		}

	}

}
