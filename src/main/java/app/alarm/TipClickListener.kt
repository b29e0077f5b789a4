package app.alarm

import android.app.Activity
import android.view.View
import app.analytics.EventTracker

/**
 * Buttons of the afternoon tip card: 0 closes the card, 1 opens the app and closes the card.
 */
class TipClickListener(private val activity: Activity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 1) {
            EventTracker.INSTANCE.logClick("page_notification_card", "start", emptyMap<String, Any>())
            activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
                activity.startActivity(it)
            }
        } else {
            EventTracker.INSTANCE.logClick("page_notification_card", "close", emptyMap<String, Any>())
        }
        activity.finish()
    }
}
