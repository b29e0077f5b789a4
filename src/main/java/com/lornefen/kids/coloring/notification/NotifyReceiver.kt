package com.lornefen.kids.coloring.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.b_2
import com.blankj.utilcode.util.f_2
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import app.alarm.AlarmState
import app.alarm.AlarmTask
import app.alarm.NotificationScheduler

class NotifyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        b_2.b(object : b_2.d_2<Boolean>() {
            override fun a(): Boolean {
                // Only the afternoon type does any work, and any other or missing type falls
                // through to return true.
                intent?.run {
                    val type = getStringExtra("notify_type")
                    val application = f_2.a()
                    if (TextUtils.equals(
                            type,
                            "com.lornefen.kids.coloring.notification.afternoon"
                        )
                    ) {
                        val state = AlarmState()
                        // A fresh AlarmState is wrapped in an AlarmTask and handed to b_2.b.
                        b_2.b(AlarmTask(state))
                        NotificationScheduler().run {
                            // The next afternoon notification is scheduled again from here, with
                            // arguments 5 and false.
                            scheduleNotification(application, 5, false)
                        }
                    }
                }
                return true
            }

            override fun e(result: Boolean?) {

            }
        })
    }
}
