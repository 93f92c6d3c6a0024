/*
 * Reads integer settings from the application's default shared preferences, fetching them through
 * the stored context on each call.
 */
package com.bralelix.wakelockdetector.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

public class SettingsStore {

	private final Context context;

	public SettingsStore(Context context) {
		this.context = context;
	}

	public int getInt(String key, int defValue) {
		// Returns defValue when the key has no stored value.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
	}
}
