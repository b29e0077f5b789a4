package com.lornefen.kids.coloring.module.setting.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.lornefen.kids.coloring.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.TestBackend

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    private fun AppCompatActivity.refusal(): String {
        requireViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // utilcodex's toast shows its text in a view of its own
        return ShadowToast.getLatestToast().view!!.requireViewById<TextView>(android.R.id.message).text.toString()
    }

    @Test
    fun descriptionAndContactAreCheckedThenTheFeedbackIsSentAndThanked() {
        val backend = TestBackend.server()
        val activity = Robolectric.buildActivity(screen("FeedbackActivity")).setup().get() as AppCompatActivity
        val description = activity.requireViewById<EditText>(R.id.feedback_contact_input)
        val contact = activity.requireViewById<EditText>(R.id.feedback_contact_text)
        contact.setText("kid@example.com")
        assertEquals(activity.getString(R.string.feedback_content_hint), activity.refusal())

        description.setText("the bear page is too small")
        contact.setText("kid@example")
        assertEquals(activity.getString(R.string.input_contact), activity.refusal())

        // WhatsApp picked in the contact sheet: a phone number of 7 to 13 characters
        activity.requireViewById<View>(R.id.tv_tip_0317).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (activity.supportFragmentManager.fragments.single() as DialogFragment).requireDialog()
        sheet.requireViewById<View>(R.id.bg2).performClick()
        sheet.requireViewById<View>(R.id.tvContinue).performClick()
        assertEquals(activity.getString(R.string.whatsApp), activity.requireViewById<TextView>(R.id.tv_tip_0317).text.toString())
        contact.setText("+84123")
        assertEquals(activity.getString(R.string.input_contact), activity.refusal())

        contact.setText("+84123456789")
        activity.requireViewById<View>(R.id.tv_confirm).performClick()
        var next = shadowOf(activity).nextStartedActivity
        val until = System.currentTimeMillis() + 20_000
        while (next == null && System.currentTimeMillis() < until) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
        }
        assertEquals(FeedbackSucActivity::class.java.name, next.component!!.className)
        val post = backend.feedbackPosts.last().fields
        assertEquals(listOf("the bear page is too small", "WhatsApp", "+84123456789"),
            listOf(post["feedbackContent"], post["contactType"], post["contact"]))
    }
}
