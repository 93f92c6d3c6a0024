package com.bralelix.wakelockdetector.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SettingsStore {

	private final SharedPreferences prefs;

	public SettingsStore(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}
}
