package com.bralelix.wakelockdetector.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {

	@Test
	public void enablingSchedulesRefreshFromSetting() {
		Context context = RuntimeEnvironment.getApplication();
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		new WidgetProvider().onEnabled(context);
		assertEquals(SystemClock.elapsedRealtime() + 1800000, shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());

		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_widget_update_freq", 0).commit();
		new WidgetProvider().onEnabled(context);
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}
}
