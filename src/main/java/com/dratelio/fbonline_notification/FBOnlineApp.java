/*
 * Keeps the watched users in a cached list, backed by the WatchUser table of a writable database
 * that is opened once at start-up. When Core.ProVersion is set, it also keeps one log table per
 * user in a second database. That table is created when the user is added, dropped by the
 * position-based remove, appended to on each update, and read back as a list grouped by day. Most
 * calls go through GetWatchUsers so the cache is filled before it is changed. UpdateWatchUser
 * writes into the cached list directly, so it needs the list already loaded and a position that
 * matches the same user.
 */
package com.dratelio.fbonline_notification;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds one cached list of watched users, mirrored in the WatchUser table; the list loads lazily
 * on first GetWatchUsers or AddWatchUser call.
 */
public class FBOnlineApp extends Application {

	private ArrayList<WatchUser> watchUsers;
	private SQLiteDatabase watchDB;
	private WatchDBHelper watchDBHelper;
	private SQLiteDatabase logDB;

	@Override
	public void onCreate() {
		super.onCreate();
		watchDBHelper = new WatchDBHelper(getApplicationContext());
		watchDB = watchDBHelper.getWritableDatabase();
		if (Core.ProVersion) {
			logDB = new LogDBHelper(getApplicationContext()).getWritableDatabase();
		}
	}

	public void AddWatchUser(WatchUser aWatchUser) {
		ContentValues values = new ContentValues();
		values.put("_UID", aWatchUser.getUID());
		values.put("_NAME", aWatchUser.getName());
		// New users start as offline; _PIC holds the current time in milliseconds, which
		// GetWatchUsers later reads back as the change time.
		values.put("_ONLINE", false);
		values.put("_PIC", new Date().getTime());

		// Loads the stored users before the insert, so the new one joins them in the cached list.
		GetWatchUsers();
		watchDB.insertOrThrow("WatchUser", null, values);
		if (Core.ProVersion) {
			// The table name is built from the UID and quoted, so any quote characters in the UID
			// stay inside the name.
			logDB.execSQL("CREATE TABLE IF NOT EXISTS " + quoteIdentifier("log_" + aWatchUser.getUID())
					+ " (_ID INTEGER PRIMARY KEY AUTOINCREMENT, _TIME INTEGER, _ONLINE INTEGER)");
		}
		this.watchUsers.add(aWatchUser);
	}

	public void RemoveWatchUser(WatchUser aWatchUser) {
		watchDB.delete("WatchUser", "_UID=?",
				new String[] { aWatchUser.getUID() });
		// If the cache was never loaded, only the database row is deleted, and a later load from
		// the table will not include this user.
		if (this.watchUsers == null)
			return;
		RemoveWatchUserRow(aWatchUser);
		for (int i = 0; i < this.watchUsers.size(); i++) {
			if (this.watchUsers.get(i).getUID().equals(aWatchUser.getUID())) {
				this.watchUsers.remove(i);
				return;
			}
		}
	}

	public WatchUser RemoveWatchUser(int position) {
		// The position indexes the cached list, which is in table order; an out-of-range position
		// throws before anything is deleted.
		WatchUser selectUser = GetWatchUsers().get(position);
		RemoveWatchUserRow(selectUser);
		if (Core.ProVersion) {
			logDB.execSQL("DROP TABLE IF EXISTS " + quoteIdentifier("log_" + selectUser.getUID()));
		}
		if (this.watchUsers == null)
			return null;
		else
			return this.watchUsers.remove(position);
	}

	public void RemoveWatchUserRow(WatchUser aWatchUser) {
		watchDB.delete("WatchUser", "_UID=?",
				new String[] { aWatchUser.getUID() });
	}

	public ArrayList<WatchUser> GetWatchUsers() {
		if (this.watchUsers != null)
			return this.watchUsers;
		else {
			this.watchUsers = new ArrayList<WatchUser>();
			Cursor cursor = null;
			try {
				// Columns are read by position from SELECT *: 1 is the UID, 2 the name, 3 the
				// online flag and 4 the change time.
				cursor = watchDB.rawQuery("SELECT * FROM WatchUser", null);
				while (cursor.moveToNext()) {
					Date changeTime;
					long PIC = cursor.getLong(4);
					// A stored change time of zero is replaced with the current time.
					if (PIC == 0)
						changeTime = new Date();
					else
						changeTime = new Date(PIC);
					WatchUser user = new WatchUser(cursor.getString(1),
							cursor.getString(2), cursor.getInt(3) > 0,
							changeTime);
					this.watchUsers.add(user);
				}
			} catch (Exception e) {
				// On failure, the rows read so far stay cached, and because the list is no longer
				// null, later calls do not query again.
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
			}
			return this.watchUsers;
		}
	}

	public String GetWatchUIDsStr() {
		// TextUtils.join uses each WatchUser's toString, separated by commas.
		return TextUtils.join(",", GetWatchUsers());
	}

	public String[] GetWatchUIDsArray() {
		ArrayList<String> strlist = new ArrayList<String>();
		for (WatchUser user : GetWatchUsers())
			strlist.add(user.getUID());
		return strlist.toArray(new String[strlist.size()]);
	}

	public void UpdateWatchUser(int position, WatchUser aWatchUser) {
		ContentValues values = new ContentValues();
		values.put("_ONLINE", aWatchUser.getLastOnline());
		values.put("_PIC", aWatchUser.getChangeTime().getTime());
		watchDB.update("WatchUser", values, "_UID=?",
				new String[] { aWatchUser.getUID() });
		if (Core.ProVersion) {
			ContentValues log = new ContentValues();
			log.put("_TIME", aWatchUser.getChangeTime().getTime());
			log.put("_ONLINE", aWatchUser.getLastOnline());
			logDB.insert(quoteIdentifier("log_" + aWatchUser.getUID()), null, log);
		}
		// The database row is matched by UID, but the cache is updated by position, so both must
		// refer to the same user; an unloaded cache throws NullPointerException.
		this.watchUsers.set(position, aWatchUser);
	}

	public List<Object> getWatchUserLogByUID(String UID, String name, int count) {
		Cursor cursor = null;

		// All three start at -1, which no calendar field holds, so the first row always gets a
		// date header.
		Integer DAY = -1, MONTH = -1, YEAR = -1;
		List<Object> objlist = new ArrayList<Object>();
		try {
			// DESC with LIMIT keeps the newest count rows. If the table or logDB is missing, the
			// exception is caught and the list comes back empty.
			cursor = logDB.rawQuery("SELECT * FROM " + quoteIdentifier("log_" + UID)
					+ " ORDER BY _TIME DESC LIMIT " + Integer.toString(count), null);
			java.text.DateFormat df = android.text.format.DateFormat
					.getDateFormat(getApplicationContext());
			// With no rows, this header is the only item that ends up in the list.
			if (cursor.getCount() == 0)
				objlist.add(new DateHeader(getString(
						R.string.user_no_history, name)));
			else
				objlist.add(new DateHeader(name));
			// Walking from the last row back to the first yields entries oldest first. For
			// example, rows at 10:00 and 18:00 on one day and 09:00 on the next give: the name
			// header, a date header, two entries, a date header, one entry.
			cursor.moveToLast();
			do {
				Date time = new Date(cursor.getLong(1));
				boolean online = (cursor.getInt(2) > 0);
				Calendar c = Calendar.getInstance();
				c.setTime(time);
				int getmonth = c.get(Calendar.MONTH);
				int getday = c.get(Calendar.DAY_OF_MONTH);
				int getyear = c.get(Calendar.YEAR);
				// All three fields are compared because the same day-of-month in another month or
				// year is a different day.
				if (getday != DAY || getmonth != MONTH || getyear != YEAR) {
					Log.i(Integer.toString(getmonth), Integer.toString(getday));
					objlist.add(new DateHeader(df.format(time)));
				}
				DAY = getday;
				MONTH = getmonth;
				YEAR = getyear;
				LogUser logUser = new LogUser(time, online);
				objlist.add(logUser);
			} while (cursor.moveToPrevious());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return objlist;
	}

	private static String quoteIdentifier(String identifier) {
		// Standard SQL identifier quoting doubles any embedded quote: log_a"b becomes "log_a""b".
		return "\"" + identifier.replace("\"", "\"\"") + "\"";
	}

}
