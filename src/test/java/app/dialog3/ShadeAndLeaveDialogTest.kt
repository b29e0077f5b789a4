package app.dialog3

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.coloring.ShadeHelper
import app.model.ShadeInfo
import app.storage.KeyValueStore
import com.lornefen.kids.coloring.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import user.UserManager

/** The colouring screen's dialogs: buying a paper shade with gems, and leaving while loading. */
@RunWith(RobolectricTestRunner::class)
class ShadeAndLeaveDialogTest {

    private val screen: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()!!
    private val results = ArrayList<Int>()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    private fun showExchange(name: String): ExchangeShadeDialog {
        val shade = shades().first { it.resName == name }
        return ExchangeShadeDialog().apply {
            shadeInfo = shade
            callback = app.ui.base.BaseDialogFragment.ResultCallback { code, _ -> results.add(code) }
            show(screen.supportFragmentManager, "shade")
            idleUntil { isDialogShowing() }
        }
    }

    private fun shades(): List<ShadeInfo> = runBlocking { ShadeHelper.getAllShadeInfoList("") }

    @Test
    fun shadeIsFreeOrBoughtWithGemsAndTheChoiceIsStored() {
        KeyValueStore.putString("select_shade_name", "shade_green")
        var shades = shades()
        assertEquals(listOf("shade_red"), shades.filter { it.paidState == 0 }.map { it.resName })
        assertEquals(listOf("shade_green"), shades.filter { it.hasSelect }.map { it.resName })
        assertTrue(shades.filter { it.resName != "shade_red" }.all { it.paidState == 2 && it.price == 30 })

        // not enough gems: refused, nothing charged, still locked
        UserManager.updateUserInfo { gems = 29 }
        var dialog = showExchange("shade_blue")
        assertEquals("30", dialog.binding.tvReward.text.toString())
        dialog.binding.linearLayout1.performClick()
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf(1), results)
        assertEquals(29, UserManager.getGems())
        assertEquals(2, runBlocking { ShadeHelper.getPaidState("", "shade_blue") })

        // enough gems: 30 taken once, the shade is unlocked and the caller told with 2
        results.clear()
        UserManager.updateUserInfo { gems = 100 }
        dialog = showExchange("shade_blue")
        dialog.binding.linearLayout1.performClick()
        idleUntil { results.isNotEmpty() && !dialog.isDialogShowing() }
        assertEquals(listOf(2), results)
        assertEquals(70, UserManager.getGems())
        shades = shades()
        assertEquals(listOf("shade_red", "shade_blue"), shades.filter { it.paidState != 2 }.map { it.resName })
    }

    @Test
    fun leaveDialogShowsTheProgressAndReportsTheChoice() {
        fun show() = LeaveDialog().apply {
            percent = 45
            callback = app.ui.base.BaseDialogFragment.ResultCallback { code, _ -> results.add(code) }
            show(screen.supportFragmentManager, "leave")
            idleUntil { isDialogShowing() }
        }
        var dialog = show()
        val text = dialog.dialog!!.findViewById<TextView>(R.id.tips)!!.text.toString()
        assertTrue(text, text.contains("45%"))
        dialog.dialog!!.findViewById<View>(R.id.get_efforts)!!.performClick()
        idleUntil { !dialog.isDialogShowing() }
        dialog = show()
        dialog.dialog!!.findViewById<View>(R.id.exit)!!.performClick()
        idleUntil { !dialog.isDialogShowing() }
        assertEquals(listOf(LeaveDialog.DEFAULT_CODE, 1), results)
    }
}
