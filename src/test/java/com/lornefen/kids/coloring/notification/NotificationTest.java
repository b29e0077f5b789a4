/*
 * Tests the daily reminder. NotificationScheduler sets a repeating evening alarm; firing it posts
 * notification 1010 and re-arms it, and NotifyCleanReceiver removes the card. The second test
 * opens the afternoon tip card and closes it. Alarm state is read through Robolectric's
 * AlarmManager shadow, and broadcast work is awaited by polling against a shared 5 s deadline.
 */
package com.lornefen.kids.coloring.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.alarm.NotificationScheduler;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.notification.afternoon.AfternoonNotifyTipActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void alarmFiresPostsTheReminderAndReArms() throws Exception {
        // The alarm should land between 18:40 and 18:49 local time, later than now, and repeat
        // every INTERVAL_DAY.
        new NotificationScheduler().scheduleNotification(app, 5, true);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(18, at.get(Calendar.HOUR_OF_DAY));
        assertTrue(at.get(Calendar.MINUTE) >= 40 && at.get(Calendar.MINUTE) <= 49);
        assertTrue(at.getTimeInMillis() > System.currentTimeMillis());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // the alarm goes off: its broadcast reaches NotifyReceiver
        alarms().fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // One deadline covers both waits below, since the receiver may post and re-arm after the
        // looper idles.
        long deadline = System.currentTimeMillis() + 5000;
        while (shadowOf(manager).size() == 0 && System.currentTimeMillis() < deadline) Thread.sleep(20);
        assertNotNull(shadowOf(manager).getNotification(1010));
        // re-armed once under the same request code, replacing the daily alarm
        while (alarms().peekNextScheduledAlarm().getIntervalMs() != 0 && System.currentTimeMillis() < deadline) Thread.sleep(20);
        // Exactly one entry means the repeating alarm is no longer listed.
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertEquals(0, alarms().peekNextScheduledAlarm().getIntervalMs());

        // the card's close icon: NotifyCleanReceiver removes it
        new NotifyCleanReceiver().onReceive(app, new Intent(app, NotifyCleanReceiver.class).putExtra("notifyID", 1010));
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void tipCardShowsATipAndCloses() {
        ActivityController<AfternoonNotifyTipActivity> controller = Robolectric.buildActivity(AfternoonNotifyTipActivity.class).setup();
        AfternoonNotifyTipActivity activity = controller.get();
        // The tip text is read from R.id.content once setup has run.
        String tip = ((TextView) activity.findViewById(R.id.content)).getText().toString();
        assertFalse(tip.isEmpty());
        assertFalse(tip.contains("X"));
        // The close icon finishes the card activity.
        activity.findViewById(R.id.notification_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
