/*
 * Handles the notification alarm broadcast off the main thread. When the "notify_type" extra names
 * the afternoon notification, it starts an AlarmTask on the IO pool and schedules the next
 * notification through NotificationScheduler. Any other type, or a null intent, does nothing. The
 * task returns true in every case, and onSuccess ignores that result.
 */
package com.lornefen.kids.coloring.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import app.alarm.AlarmState
import app.alarm.AlarmTask
import app.alarm.NotificationScheduler

class NotifyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // The work is handed to the IO pool, so onReceive returns right away.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                intent?.run {
                    val type = getStringExtra("notify_type")
                    val application = Utils.getApp()
                    // TextUtils.equals treats a null type as not equal, so an intent without the
                    // extra takes no action.
                    if (TextUtils.equals(
                            type,
                            "com.lornefen.kids.coloring.notification.afternoon"
                        )
                    ) {
                        val state = AlarmState()
                        // A fresh AlarmState is wrapped in an AlarmTask and run on the IO pool.
                        ThreadUtils.executeByIo(AlarmTask(state))
                        // Scheduling does not wait for AlarmTask, which runs separately on its own
                        // pool thread.
                        NotificationScheduler().run {
                            scheduleNotification(application, 5, false)
                        }
                    }
                }
                return true
            }

            override fun onSuccess(result: Boolean?) {

            }
        })
    }
}
