/*
 * Runs through ThreadUtils as a background task. doInBackground builds and posts the reminder and
 * returns whether it was posted; onSuccess ignores that result. The steps run in order: check that
 * notifications are allowed, ensure the channel exists, pick the text, build both pending intents,
 * put the same text into both layouts, then post.
 */
package app.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.notification.NotifyCleanReceiver
import com.lornefen.kids.coloring.notification.afternoon.AfternoonNotifyTipActivity
import kotlin.random.Random

/**
 * Posts the afternoon reminder: a tip from init_card_tips in the notify_afternoon layouts; a tap
 * opens the tip card, the card's close icon goes to NotifyCleanReceiver.
 */
class AlarmTask(val state: AlarmState) : ThreadUtils.SimpleTask<Boolean>() {
    override fun doInBackground(): Boolean {
        val context = Utils.getApp()
        val manager = NotificationManagerCompat.from(context)
        // With notifications turned off, no channel is created, nothing is posted and the task
        // returns false.
        if (!manager.areNotificationsEnabled()) return false
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(
                    state.channelId,
                    context.getString(R.string.notify_channel_afternoon),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        val tips = StringUtils.getStringArray(R.array.init_card_tips)
        // Picks one tip at random and replaces every "X" in it with a number from 1 to 9, since
        // the upper bound 10 is excluded; a tip "Colour X pages" with a drawn 4 becomes "Colour 4
        // pages".
        val text = tips[Random.nextInt(tips.size)].replace("X", Random.nextInt(1, 10).toString())
        val flags = NotificationScheduler().getPendingIntentFlags()
        val contentIntent = PendingIntent.getActivity(
            context, state.notifyId,
            Intent(context, AfternoonNotifyTipActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            flags
        )
        // Uses notifyId as its request code, just like the activity intent above. One is an
        // activity PendingIntent and the other a broadcast, so they do not replace each other.
        val cleanIntent = PendingIntent.getBroadcast(
            context, state.notifyId,
            Intent(context, NotifyCleanReceiver::class.java).putExtra("notifyID", state.notifyId),
            flags
        )
        val small = RemoteViews(context.packageName, R.layout.notify_afternoon).apply {
            setTextViewText(2131362596, text)
        }
        val card = RemoteViews(context.packageName, R.layout.notify_afternoon_card).apply {
            setTextViewText(2131362596, text)
            setOnClickPendingIntent(2131362159, cleanIntent)
        }
        val notification = NotificationCompat.Builder(context, state.channelId)
            .setSmallIcon(R.drawable.notify_small_icon)
            .setContentText(text)
            .setCustomContentView(small)
            .setCustomBigContentView(card)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        // Posting again under the same id replaces a reminder from an earlier run that is still
        // shown.
        manager.notify(state.notifyId, notification)
        return true
    }

    override fun onSuccess(result: Boolean?) {
    }
}
