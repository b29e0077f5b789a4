/*
 * Schedules a wake-up alarm that broadcasts an explicit intent to NotifyReceiver at a random
 * minute from 18:40 to 18:49, either once or repeating daily. scheduleNotification builds the
 * intent and wraps it in a broadcast PendingIntent using the flags from getPendingIntentFlags.
 * PushAutoTrackHelper hooks receive the same arguments just before and after that PendingIntent is
 * created. Any exception is recorded to Crashlytics and logged to every planted Timber tree
 * instead of propagating.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.lornefen.kids.coloring.notification.NotifyReceiver
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Calendar
import kotlin.random.Random
import timber.log.Timber

class NotificationScheduler {
    fun getPendingIntentFlags(): Int {
        // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added there;
        // FLAG_UPDATE_CURRENT lets a matching PendingIntent take the new extras.
        return if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    fun scheduleNotification(context: Context, requestCode: Int, repeating: Boolean) {
        try {
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent =
                Intent("android.media.action.DISPLAY_COLORTIME_NOTIFICATION").apply {
                    addCategory("android.intent.category.DEFAULT")
                    putExtra("notify_type", "com.lornefen.kids.coloring.notification.afternoon")
                    setClass(context.applicationContext, NotifyReceiver::class.java)
                }
            val flags = getPendingIntentFlags()
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, flags)
            // The requestCode and intent identify this PendingIntent, so scheduling again with the
            // same requestCode replaces the earlier alarm instead of adding a second one.
            val pendingIntent = PendingIntent.getBroadcast(
                context, requestCode, intent, flags
            )
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                pendingIntent, context, requestCode, intent, flags
            )

            // Next occurrence of 18:40-18:49 (random minute), tomorrow if already past
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 18)
                set(Calendar.MINUTE, Random.Default.nextInt(40, 50))
                set(Calendar.SECOND, 0)
            }
            // Example: called at 18:45 with a drawn minute of 42, now is after 18:42:00, so the
            // trigger moves to 18:42 tomorrow.
            if (Calendar.getInstance().after(calendar)) {
                calendar.add(Calendar.DATE, 1)
            }
            val triggerTime = calendar.getTimeInMillis()

            Timber.d("设置 alarm 时间为 $triggerTime")
            // The interval is 24 hours in milliseconds, 86,400,000.
            if (repeating) alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                triggerTime,
                1000 * 60 * 60 * 24L,
                pendingIntent
            )
            else alarmManager.set(
                AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            for (logger in Timber.forest()) {
                logger.e(e)
            }
        }
    }
}
