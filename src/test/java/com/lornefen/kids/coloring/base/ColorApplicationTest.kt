/*
 * Robolectric tests of what the application sets up when it starts and what happens when one of
 * its screens comes to the foreground. The first test checks that the running application is
 * published through ColorApplication.instance, appContext and the utility library's getApp(), that
 * the name resource resolves, and that at least one alarm is scheduled. The second posts
 * notification 1010, starts AfternoonNotifyTipActivity and expects that notification to be gone.
 */
package com.lornefen.kids.coloring.base

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context

import androidx.test.core.app.ApplicationProvider

import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.notification.afternoon.AfternoonNotifyTipActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ColorApplicationTest {
    /**
     * Robolectric creates the application before each test, so its start-up has already run when
     * the tests read this field.
     */
    private val app = ApplicationProvider.getApplicationContext<ColorApplication>()

    @Test
    fun startUpSetsTheContextTheAppReadsAndArmsTheReminder() {
        assertSame(app, ColorApplication.instance)
        assertSame(app, ColorApplication.appContext)
        assertSame(app, com.blankj.utilcode.util.Utils.getApp())
        assertEquals("Coloring", app.getString(R.string.app_name))
        // peekNextScheduledAlarm is non-null only if start-up scheduled at least one alarm with
        // AlarmManager.
        assertNotNull(shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm())
    }

    @Test
    fun comingToTheForegroundClearsTheReminder() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The test posts notification 1010 itself so that it can see whether opening the activity
        // removes it.
        manager.notify(1010, Notification.Builder(app, "t").setSmallIcon(R.drawable.notify_small_icon).build())
        // setup() drives the activity through create, start and resume, which brings it to the
        // foreground.
        Robolectric.buildActivity(AfternoonNotifyTipActivity::class.java).setup()
        assertNull(shadowOf(manager).getNotification(1010))
    }
}
