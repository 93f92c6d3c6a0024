/*
 * Keeps a widget refreshed by scheduling a one-shot "WLD_WIDGET_UPDATE" broadcast alarm when
 * widgets are enabled, and cancels that alarm when they are disabled.
 */
package com.bralelix.wakelockdetector.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.bralelix.wakelockdetector.prefs.SettingsStore;

public class WidgetProvider extends AppWidgetProvider {

	/**
	 * Used both for scheduling and for cancelling, so both PendingIntents refer to the same alarm.
	 */
	private int requestCode = 1024;
	
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		// Matching uses the action and request code, so the differing flags still find the
		// scheduled alarm.
		context.getSystemService(AlarmManager.class).cancel(PendingIntent.getBroadcast(context, requestCode, new Intent("WLD_WIDGET_UPDATE"), 0));
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
		// schedule automatic updates
		scheduleUpdate(context);
	}

	protected final void scheduleUpdate(Context context) {
		// setup alarm to refresh widget with given frequency (in minutes)
		Intent intent = new Intent("WLD_WIDGET_UPDATE");
		PendingIntent op = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		SettingsStore settings = new SettingsStore(context);
		int freq = settings.getInt("pref_widget_update_freq", 30);

		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Clears any earlier alarm first, so a frequency of zero or less leaves none pending.
		alarmManager.cancel(op);
		
		// The default 30 minutes gives 30 * 60 * 1000 = 1,800,000 ms from now; ELAPSED_REALTIME
		// alarms do not wake a sleeping device.
		if (freq > 0) {
			// install alarm
			alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + freq * 60 * 1000, op);
		}
	}
	
}
