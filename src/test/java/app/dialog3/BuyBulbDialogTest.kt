/*
 * Drives BuyBulbDialog inside a plain FragmentActivity. show attaches the dialog and idles the
 * main looper, and each result code the dialog reports is added to results. With the rate set to
 * 50 gems for 5 bulbs, the test buys once from 120 gems, is refused at 30, and then closes the
 * dialog. It checks the gem and bulb counts through UserManager.
 */
package app.dialog3

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.remoteconfig.RewardConfig
import app.ui.base.BaseDialogFragment
import com.lornefen.kids.coloring.utils.rc.bean.GemsExchangeBulbsInfo
import app.storage.BoxStoreHolder
import com.lornefen.kids.coloring.module.user.UserInfo
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import user.UserManager

/** A hint with no bulbs left: the buy dialog trades gems for bulbs at the configured rate. */
@RunWith(RobolectricTestRunner::class)
class BuyBulbDialogTest {

    private val screen: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()!!
    private val results = ArrayList<Int>()

    private fun show() = BuyBulbDialog().apply {
        callback = BaseDialogFragment.ResultCallback { code, _ -> results.add(code) }
        show(screen.supportFragmentManager, "bulb")
        shadowOf(Looper.getMainLooper()).idle()
    }

    // UserManager keeps one user for the whole run: leave it unsaved, as later tests open stores of their own
    @Before
    @After
    fun forgetSavedUser() {
        // Running both before and after means neither an earlier test's saved user nor this test's
        // is left behind.
        BoxStoreHolder.store?.boxFor(UserInfo::class.java)?.removeAll()
        UserManager.getUserInfo().id = 0
    }

    @Test
    fun gemsBuyBulbsPerTheConfigAndTooFewGemsAreRefused() {
        // A price of 50 gems for 5 bulbs, matching the "50" on the buy button and the counts
        // checked below.
        RewardConfig.gemsExchangeBulbs = GemsExchangeBulbsInfo(50, 5)
        UserManager.updateUserInfo { gems = 120; bulb = 0 }

        var dialog = show()
        assertEquals("120", dialog.binding.textTwo.text.toString())
        assertEquals("50", dialog.binding.tvBuy.text.toString())
        dialog.binding.constraintLayoutToday.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // 120 - 50 = 70 gems remain, and getCoins reads the bulbs: 0 + 5.
        assertEquals(70, UserManager.getGems())
        assertEquals(5, UserManager.getCoins())
        // A successful buy closes the dialog.
        assertFalse(dialog.isDialogShowing())

        // 20 gems short of the price: nothing changes hands
        UserManager.updateUserInfo { gems = 30 }
        // Bulbs stay at 5 from the first buy, so the refusal is seen on the gems alone.
        dialog = show()
        dialog.binding.constraintLayoutToday.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(30, UserManager.getGems())
        assertEquals(5, UserManager.getCoins())

        // closing reports 0
        show().binding.imageWatchVideo.performClick()
        // The successful buy reported 1 and closing reported DEFAULT_INDEX; the refused buy added
        // nothing.
        assertEquals(listOf(1, BuyBulbDialog.DEFAULT_INDEX), results)
    }
}
