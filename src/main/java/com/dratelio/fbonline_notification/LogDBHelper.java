/*
 * Opens the log database at a path of its own choosing: the app's external files directory when
 * Core reports external storage as readable, and otherwise a data/data/<package>/databases path.
 * The helper passes SQLiteOpenHelper a wrapped context whose open methods first take a static flag
 * shared by every instance. close clears that flag, so an open waits while another instance holds
 * the database. onCreate makes no tables; callers create the per-user tables.
 */
package com.dratelio.fbonline_notification;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class LogDBHelper extends SQLiteOpenHelper {

	private static final int _DB_VERSION = 1;
	private static final String _DB_DATABASE_NAME = "FBOnlineLog.db";


	public LogDBHelper(Context context) {
		super(new ContextWrapper(context) {

			@Override
			public File getDatabasePath(String name) {
				File dbpath;
				if (Core.isExternalStorageReadable()) {
					String path = getExternalFilesDir(null).getAbsolutePath()
							+ File.separator + "databases";
					File dir = new File(path);
					// mkdirs creates any missing parent folders; its result is ignored, and an
					// existing directory is left as it is.
					dir.mkdirs();
					path = path + File.separator + name;
					dbpath = new File(path);
				} else {
					// This path has no leading separator, so it is resolved against the process's
					// working directory.
					String path = "data" + File.separator + "data"
							+ File.separator + getPackageName()
							+ File.separator + "databases";
					File dir = new File(path);
					dir.mkdirs();
					path = path + File.separator + name;
					dbpath = new File(path);
				}
				return dbpath;
			}

			/*
			 * locking for cocurrencies
			 */
			@Override
			public SQLiteDatabase openOrCreateDatabase(String name, int mode,
					SQLiteDatabase.CursorFactory factory) {
				// locked is static, so it is shared by all helpers. Each open waits in 1 ms steps
				// until close clears it, and sets it in the same atomic step that finds it clear.
				while (!locked.compareAndSet(false, true)) {
					SystemClock.sleep(1);
				}
				return SQLiteDatabase.openOrCreateDatabase(
						getDatabasePath(name), factory);
			}

			@Override
			public SQLiteDatabase openOrCreateDatabase(String name, int mode,
					SQLiteDatabase.CursorFactory factory,
					DatabaseErrorHandler errorHandler) {
				// This variant takes the same flag. The mode argument is ignored in both
				// overrides, and no cursor factory is passed here.
				while (!locked.compareAndSet(false, true)) {
					SystemClock.sleep(1);
				}

				return SQLiteDatabase.openOrCreateDatabase(
						getDatabasePath(name).getAbsolutePath(), null,
						errorHandler);
			}
		}, _DB_DATABASE_NAME, null, _DB_VERSION);
		Log.i("Database", "MyDBHelper Constructor Init");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// No schema is created here; FBOnlineApp creates each log table when a user is added.
		Log.i("Database", "onCreate");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade only repeats onCreate, so existing tables are kept.
		onCreate(db);
	}

	@Override
	public void close() {
		super.close();
		// The flag is cleared only after the database is closed, so a waiting open cannot start
		// early.
		locked.set(false);
	}

	private static final AtomicBoolean locked = new AtomicBoolean(false);
}
