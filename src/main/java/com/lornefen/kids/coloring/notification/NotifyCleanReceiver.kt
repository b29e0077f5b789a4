/*
 * Cancels a posted notification whose id comes in the broadcast's "notifyID" extra, after
 * reporting the broadcast to the analytics helper.
 */
package com.lornefen.kids.coloring.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import timber.log.Timber

class NotifyCleanReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        Timber.tag("notification").d("NotifyCleanReceiver onReceive===================")
        // A missing extra gives -1 and a null intent gives 0, so the check below skips both and
        // only positive ids are cancelled.
        val notifyId = intent?.getIntExtra("notifyID", -1) ?: 0
        if (notifyId > 0) {
            NotificationManagerCompat.from(context!!).cancel(notifyId)
        }
    }
}
