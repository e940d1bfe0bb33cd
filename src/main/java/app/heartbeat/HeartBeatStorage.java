/*
 * Keeps, per key, the last recorded time in milliseconds in a SharedPreferences file, and reports
 * whether a new time falls on a different day. The single instance is created lazily by
 * getInstance.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

class HeartBeatStorage
{
	private static HeartBeatStorage instance;
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy z");

	private final SharedPreferences prefs;

	private HeartBeatStorage(Context context)
	{
		prefs = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
		context.getSharedPreferences("FirebaseAppHeartBeatStorage", 0);
	}

	static synchronized HeartBeatStorage getInstance(Context context)
	{
		if (instance == null) instance = new HeartBeatStorage(context);
		return instance;
	}

	/**
	 * Days are compared as formatted strings in the default time zone, so 23:59 followed by 00:01
	 * counts as a new day. A missing key is stored and returns true.
	 */
	synchronized boolean recordIfNewDay(String key, long date)
	{
		if (prefs.contains(key))
		{
			Date storedDate = new Date(prefs.getLong(key, -1L));
			Date newDate = new Date(date);
			if (!dateFormat.format(storedDate).equals(dateFormat.format(newDate)))
			{
				prefs.edit().putLong(key, date).apply();
				return true;
			}
			return false;
		}
		prefs.edit().putLong(key, date).apply();
		return true;
	}
}
