/*
 * Exercises the feedback screen's checks and its sending against TestBackend, which records each
 * posted form. refusal presses confirm and reads back the toast, so each setText step is followed
 * by the message the screen refuses with. Once the description and contact pass, the post goes out
 * and FeedbackSucActivity starts. The second test covers the image list, which holds at most four
 * picked images, plus an add item while there is room.
 */
package com.lornefen.kids.coloring.module.setting.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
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

    /**
     * Clicks confirm, then idles the main looper so the toast exists before it is read.
     */
    private fun AppCompatActivity.refusal(): String {
        requireViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // utilcodex's toast shows its text in a view of its own
        return ShadowToast.getLatestToast().view!!.requireViewById<TextView>(android.R.id.message).text.toString()
    }

    @Test
    fun descriptionAndContactAreCheckedThenTheFeedbackIsSentAndThanked() {
        val backend = TestBackend.server()
        // screen(...) loads the activity class by name from this package.
        val activity = Robolectric.buildActivity(screen("FeedbackActivity")).setup().get() as AppCompatActivity
        val description = activity.requireViewById<EditText>(R.id.feedback_contact_input)
        val contact = activity.requireViewById<EditText>(R.id.feedback_contact_text)
        contact.setText("kid@example.com")
        // The description is still empty, so the content hint is the refusal even though the
        // contact is well formed.
        assertEquals(activity.getString(R.string.feedback_content_hint), activity.refusal())

        description.setText("the bear page is too small")
        contact.setText("kid@example")
        // kid@example is refused with the input_contact message.
        assertEquals(activity.getString(R.string.input_contact), activity.refusal())

        // WhatsApp picked in the contact sheet: a phone number of 7 to 13 characters
        activity.requireViewById<View>(R.id.tv_tip_0317).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The contact-type sheet is the only fragment, a DialogFragment. bg2 selects the option
        // that the label check below shows to be WhatsApp, and tvContinue confirms it.
        val sheet = (activity.supportFragmentManager.fragments.single() as DialogFragment).requireDialog()
        sheet.requireViewById<View>(R.id.bg2).performClick()
        sheet.requireViewById<View>(R.id.tvContinue).performClick()
        assertEquals(activity.getString(R.string.whatsApp), activity.requireViewById<TextView>(R.id.tv_tip_0317).text.toString())
        // +84123 has 6 characters, one short of the 7 minimum, so it is refused.
        contact.setText("+84123")
        assertEquals(activity.getString(R.string.input_contact), activity.refusal())

        // +84123456789 has 12 characters, inside the 7 to 13 range.
        contact.setText("+84123456789")
        activity.requireViewById<View>(R.id.tv_confirm).performClick()
        // The success screen may start only after the backend answers, so the test polls for up to
        // 20 s, idling the looper every 5 ms.
        var next = shadowOf(activity).nextStartedActivity
        val until = System.currentTimeMillis() + 20_000
        while (next == null && System.currentTimeMillis() < until) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
        }
        assertEquals(FeedbackSucActivity::class.java.name, next.component!!.className)
        val post = backend.feedbackPosts.last().fields
        // The last recorded post must carry the description, WhatsApp as the contact type and the
        // phone number.
        assertEquals(listOf("the bear page is too small", "WhatsApp", "+84123456789"),
            listOf(post["feedbackContent"], post["contactType"], post["contact"]))
    }

    @Test
    fun atMostFourImagesAreAddedAndATappedOneIsRemoved() {
        val activity = Robolectric.buildActivity(screen("FeedbackActivity")).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val images = activity.requireViewById<RecyclerView>(R.id.img_recycler_view)
        // Scrolls to the position and lays the list out at 1000 by 200 before clicking, so a view
        // holder exists for that position.
        fun tap(position: Int) {
            images.scrollToPosition(position)
            images.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            images.layout(0, 0, 1000, 200)
            images.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        for (i in 1..4) {
            // While fewer than four images are held, the last item is the add item; its click
            // starts a picker for a result.
            tap(images.adapter!!.itemCount - 1)
            val pick = shadowOf(activity).nextStartedActivityForResult
            // Each pick answers RESULT_OK with its own content URI.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/$i")))
        }
        // four images and no add item left
        assertEquals(listOf(4, 1), (0..3).map { images.adapter!!.getItemViewType(it) }.let { listOf(it.size, it.toSet().size) })
        assertEquals(4, images.adapter!!.itemCount)
        tap(0)
        // Tapping image 0 removes it, leaving three images (type 1) and the add item (type 0) at
        // the end.
        assertEquals(listOf(1, 1, 1, 0), (0..3).map { images.adapter!!.getItemViewType(it) })
    }
}
