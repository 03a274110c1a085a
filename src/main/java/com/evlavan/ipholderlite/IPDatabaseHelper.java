package com.evlavan.ipholderlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the three tables that IPDContentProvider serves: ipholder (one folder's settings per
 * widget), template (the same settings under a dpname) and info (the folders' items).
 */
final class IPDatabaseHelper extends SQLiteOpenHelper {
	private static final String SETTINGS_COLUMNS = "bgmode INTEGER, bgimage INTEGER, "
			+ "bgtrasparent INTEGER, bgsize INTEGER, iconnumber INTEGER, name TEXT, "
			+ "password TEXT, namecolor INTEGER, foldertype INTEGER";

	IPDatabaseHelper(Context context) {
		super(context, "ipholder.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE ipholder (_id INTEGER PRIMARY KEY, widgetid INTEGER, "
				+ SETTINGS_COLUMNS + ")");
		db.execSQL("CREATE TABLE template (_id INTEGER PRIMARY KEY, dpname TEXT, "
				+ SETTINGS_COLUMNS + ")");
		db.execSQL("CREATE TABLE info (_id INTEGER PRIMARY KEY, widgetid INTEGER, "
				+ "iconorder INTEGER, icontype INTEGER, iconbg INTEGER, packagename TEXT, "
				+ "classname TEXT, label TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
