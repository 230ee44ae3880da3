package com.dratelio.fbonline_notification;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class WatchDBHelper extends SQLiteOpenHelper {

	private static final int _DB_VERSION = 1;
	private static final String _DB_DATABASE_NAME = "FBOnlineWatch.db";

	public WatchDBHelper(Context context) {
		super(context, _DB_DATABASE_NAME, null, _DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i("Database", "onCreate");
		// FBOnlineApp.GetWatchUsers reads these columns by index, so their order stays.
		db.execSQL("CREATE TABLE IF NOT EXISTS WatchUser (_ID INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "_UID TEXT, _NAME TEXT, _ONLINE INTEGER, _PIC INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}
}
