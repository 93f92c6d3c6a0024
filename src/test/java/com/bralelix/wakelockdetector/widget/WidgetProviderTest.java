/*
 * Runs the widget provider under Robolectric and checks alarms: enabling schedules one 1800000 ms
 * ahead, disabling clears it, and a stored frequency of 0 leaves none.
 */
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
		WidgetProvider widget = new WidgetProvider();
		AlarmManager alarms = context.getSystemService(AlarmManager.class);
		widget.onEnabled(context);
		// With no frequency stored, the expected trigger is the current elapsed time plus 1800000
		// ms.
		assertEquals(SystemClock.elapsedRealtime() + 1800000, shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
		widget.onDisabled(context);
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
		// Re-enabling restores a pending alarm, so the zero-frequency check below starts from a
		// scheduled state.
		widget.onEnabled(context);

		// commit writes synchronously, so the next onEnabled call sees the new value.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_widget_update_freq", 0).commit();
		widget.onEnabled(context);
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}
}
