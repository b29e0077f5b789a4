/*
 * Shows a tip card. It picks a random entry from the init_card_tips string array and replaces
 * every "X" in it with a random number from 1 to 9. It then shows the text and logs both a page
 * view carrying that text and a Firebase event. The close and start buttons get TipClickListener
 * with codes 0 and 1.
 */
package com.lornefen.kids.coloring.notification.afternoon

import app.util.StringResources
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.databinding.ActivityAfternoonCardLayoutBinding
import app.analytics.EventTracker
import kotlin.random.Random
import app.alarm.TipClickListener
import v4.BindingActivity

class AfternoonNotifyTipActivity : BindingActivity<ActivityAfternoonCardLayoutBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentTv = findViewById<TextView>(R.id.content)!!
        val closeB = findViewById<ImageView>(R.id.notification_close)!!
        val startB = findViewById<TextView>(R.id.notification_ok)!!
        closeB.setOnClickListener(TipClickListener(this, 0))
        startB.setOnClickListener(TipClickListener(this, 1))
        val contentStr: Int = try {
            // The upper bound is exclusive, so an array of size 5 yields an index from 0 to 4; an
            // empty array throws, and the index falls back to 0.
            Random.nextInt(0, StringResources.getStringArray(R.array.init_card_tips).size)
        } catch (_: Exception) {
            0
        }
        // If the lookup by index fails, the first entry is used.
        val content = try {
            StringResources.getStringArray(R.array.init_card_tips)[contentStr]
        } catch (_: Exception) {
            StringResources.getStringArray(R.array.init_card_tips)[0]
        }.replace("X", Random.nextInt(1, 10).toString())
        contentTv.text = content
        EventTracker.INSTANCE.logPageView(
            "page_notification_card",
            mapOf("notification_words" to content)
        )
        EventTracker.INSTANCE.trackFirebase("show_notification_card", emptyMap<String, Any>())
    }
}
