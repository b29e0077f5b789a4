/*
 * Drives the picture-book tab, category list, book detail, my-books list and billing test screen
 * under Robolectric, with TestBackend's server started before each test. idleUntil awaits
 * background loads by idling the main looper until a condition holds or 10 s of real time pass. A
 * purchase goes through the detail screen's buy button and the age gate's keypad, with purchases
 * handed to BillingClient by deliverPurchaseForTest. The test then checks the unlock records in
 * the store and the billing result. RewardConfig.skipPayCheck is set back to true after each test,
 * since the purchase test sets it false.
 */
package app.zalvador

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.coloring.query.CollectionDBHelper
import app.dialog2.AgeVerificationDialog
import app.event.ZalvaDorUnlockEvent
import app.dialog2.ZalvaDorUnlockDialog
import app.fragments.MyZalvaDorFragment
import app.remoteconfig.RewardConfig
import app.storage.BoxStoreHolder
import app.ui.base.BaseDialogFragment
import app.ui.base.ItemAdapter
import app.zalvador.ui.ZalvaDorListDelegate
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.databinding.ItemZalvadorCategoryBinding
import com.lornefen.kids.coloring.db.record.CollectionRecord
import com.lornefen.kids.coloring.db.record.UnlockRecord
import com.lornefen.kids.coloring.module.billing.BillingTestActivity
import com.lornefen.kids.coloring.module.zalvador.data.ZalvaDorDataSet
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorDetailActivity
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.TestBackend
import testutil.tapThroughWindow
import java.time.Duration
import java.util.Calendar

/** The picture-book screens and the purchase that unlocks a book, on what the backend replacement serves. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured, so the age gate's keys have a place a finger can reach
class PictureBookTest {

    @Before
    fun backend() {
        // Called for its effect; the server object is not kept.
        TestBackend.server()
    }

    @After
    fun restoreConfig() {
        // Put back after every test, as one test turns it off.
        RewardConfig.skipPayCheck = true
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleUntil(done: () -> Boolean) {
        // Waits 10 s of real time, with a 5 ms sleep between idles so other threads can run.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            idle()
            Thread.sleep(5)
        }
        // done() is checked once more, so a condition met on the last pass still passes.
        assertTrue("timed out", done())
    }

    /**
     * A bare AppCompatActivity hosts the fragment in its content view; commitNow attaches it at
     * once, so its views exist on return.
     */
    private fun host(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    private fun RecyclerView.holderAt(position: Int): RecyclerView.ViewHolder {
        // A RecyclerView never laid out has no view holders; measuring and laying it out at 1080
        // by 1920 creates holders for the items that fit.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!
    }

    private fun detail(bookUid: String): ZalvaDorDetailActivity {
        // The book is passed by uid under zalvaDorId; a non-empty adapter shows the book has
        // loaded.
        val intent = Intent().putExtra("zalvaDorId", bookUid)
        val activity = Robolectric.buildActivity(ZalvaDorDetailActivity::class.java, intent).setup().get()
        idleUntil { activity.zalvaDorAdapter.data.isNotEmpty() }
        return activity
    }

    @Test
    fun tabLoadsBannersAndCategoriesAfterARetryAndOpensListAndDetail() {
        val fragment = ZalvaDorFragment()
        lateinit var activity: AppCompatActivity
        // The first load runs while the server is stopped, so the fail layout shows; the retry
        // below runs outside the block.
        TestBackend.whileStopped {
            activity = host(fragment)
            idleUntil { fragment.binding.loadFailLayout.root.visibility == View.VISIBLE }
        }
        fragment.binding.loadFailLayout.retryBtn.performClick()
        idleUntil { fragment.zalvaDorAdapter.data.isNotEmpty() }
        assertEquals(listOf("ds_animals", "ds_vehicles"), fragment.zalvaDorAdapter.data.map { it.dataSetCode })
        assertTrue(fragment.zalvaDorAdapter.hasHeaderLayout())
        // Two banners in the header.
        assertEquals(2, fragment.banners.realCount)
        // a book unlocked elsewhere is marked in place
        EventBus.getDefault().post(ZalvaDorUnlockEvent("book_04"))
        // Checked straight after posting, with no idling, so the event is handled as it is posted.
        assertTrue(fragment.zalvaDorAdapter.data[0].list.first { it.uid == "book_04" }.hasPaid)

        // position 0 is the banner header
        val row = (fragment.binding.recyclerView.holderAt(1) as ItemAdapter<*, *>.ItemViewHolder).binding as ItemZalvadorCategoryBinding
        // Tapping the row's background opens the list for that category, carried as a
        // ZalvaDorDataSet.
        row.bg.performClick()
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(ZalvaDorListActivity::class.java.name, list.component!!.className)
        assertEquals("ds_animals", list.getParcelableExtra<ZalvaDorDataSet>("zalvaDorDataSet")!!.dataSetCode)
        // The row holds its own list of books, whose first item opens book_01's detail.
        row.list.holderAt(0).itemView.performClick()
        val book = shadowOf(activity).nextStartedActivity
        assertEquals(ZalvaDorDetailActivity::class.java.name, book.component!!.className)
        assertEquals("book_01", book.getParcelableExtra<ZalvaDorEntity>("zalvaDorInfo")!!.uid)
    }

    @Test
    fun categoryListPagesTenBooksAtATime() {
        val dataSet = ZalvaDorDataSet().apply { dataSetCode = "ds_animals"; title = "Animals" }
        val intent = Intent().putExtra("zalvaDorDataSet", dataSet)
        val activity = Robolectric.buildActivity(ZalvaDorListActivity::class.java, intent).setup().get()
        val recycler = activity.binding.vpRecyclerPage
        // The first page holds 10 books.
        idleUntil { (recycler.adapter as? ZalvaDorListDelegate)?.data?.size == 10 }
        assertEquals("Animals", activity.binding.vpTvName.text.toString())
        // Lays the list out so the layout manager has children before the idle scroll state is
        // sent.
        recycler.holderAt(0)
        // Sending the idle scroll state loads the next page, taking the list from 10 to 12 books.
        recycler.layoutManager!!.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        idleUntil { (recycler.adapter as ZalvaDorListDelegate).data.size == 12 }
        // Position 11, the last of 12, opens book_12.
        recycler.holderAt(11).itemView.performClick()
        assertEquals("book_12", shadowOf(activity).nextStartedActivity.getParcelableExtra<ZalvaDorEntity>("zalvaDorInfo")!!.uid)
    }

    @Test
    fun detailOpensAnUnlockedDrawingAndOffersUnlockForALockedOne() {
        val free = detail("book_01")
        // book_01 is unlocked and has two drawings.
        assertEquals(2, free.zalvaDorAdapter.data.size)
        assertFalse(free.zalvaDorAdapter.locked)
        free.binding.recyclerView.holderAt(0).itemView.performClick()
        val started = shadowOf(free).nextStartedActivity
        assertEquals("com.lornefen.kids.coloring.module.fillcolor.ui.FillColorActivity", started.component!!.className)
        assertEquals("zalvador", started.getStringExtra("fromType"))
        // the cover toggles the book's collect state
        val collected = { BoxStoreHolder.store!!.boxFor(CollectionRecord::class.java).all.any { it.actionUid == "book_01" && it.isCollected } }
        // The state before the tap is compared with the one after, so the check works from either
        // starting state.
        val before = collected()
        free.binding.mainImg.performClick()
        // isRequesting turns false again once the request is done.
        idleUntil { !free.isRequesting.get() && collected() != before }

        val paid = detail("book_04")
        assertTrue(paid.zalvaDorAdapter.locked)
        assertEquals(View.VISIBLE, paid.binding.bottomContainer.visibility)
        paid.binding.recyclerView.holderAt(0).itemView.performClick()
        idle()
        // A locked drawing starts no activity; the unlock dialog opens under the tag unlockDialog
        // instead.
        assertNull(shadowOf(paid).nextStartedActivity)
        val unlock = paid.supportFragmentManager.findFragmentByTag("unlockDialog") as ZalvaDorUnlockDialog
        // its unlock button starts the purchase, which the billing service answers unpaid
        unlock.dialog!!.findViewById<View>(R.id.content_view)!!.performClick()
        idleUntil { ShadowToast.shownToastCount() > 0 }
        // Still locked after the unpaid answer and its toast.
        assertTrue(paid.zalvaDorAdapter.locked)
    }

    private fun enterYear(dialog: AgeVerificationDialog, year: Int) {
        // Feeds each digit straight to the dialog's invoke, without the keypad views; subtracting
        // '0' turns the char '1' into 1.
        year.toString().forEach { dialog.invoke(it - '0') }
        idle()
    }

    /**
     * A buy_zalvador UnlockRecord for the uid is the sign that a purchase reached the store.
     */
    private fun hasBuyRecord(uid: String) =
        BoxStoreHolder.store!!.boxFor(UnlockRecord::class.java).all.any { it.actionCode == "buy_zalvador" && it.actionUid == uid }

    /** Taps the gate's keys with a finger through its window. */
    private fun tapKeys(gate: AgeVerificationDialog, keys: String) {
        val pad = gate.dialog!!.findViewById<RecyclerView>(R.id.rv)!!
        // Each character, digit or X, must match the text of one of the pad's current children, or
        // first() throws.
        keys.forEach { k ->
            val key = (0 until pad.childCount).map { pad.getChildAt(it).findViewById<TextView>(R.id.number)!! }.first { it.text.toString() == k.toString() }
            // The touch goes through the dialog's window, so the key needs a real place on screen,
            // which the NATIVE graphics mode gives it.
            tapThroughWindow(key)
            idle()
        }
    }

    /** Buy button, then the age gate with an adult's birth year (a refused child's year first if asked). */
    private fun buy(activity: ZalvaDorDetailActivity, childFirst: Boolean = false) {
        activity.binding.bottomContainer.performClick()
        idle()
        val gate = activity.supportFragmentManager.findFragmentByTag("ageDialog") as AgeVerificationDialog
        val year = Calendar.getInstance().get(Calendar.YEAR)
        if (childFirst) {
            // A birth year 8 years back leaves the gate open with no toast; four X taps come
            // before the adult's year.
            tapKeys(gate, "${year - 8}")
            assertTrue(gate.isDialogShowing())
            assertEquals(0, ShadowToast.shownToastCount())
            tapKeys(gate, "XXXX")
        }
        // A birth year 30 years back is one the gate passes.
        tapKeys(gate, "${year - 30}")
    }

    @Test
    fun purchaseUnlocksOnlyAfterTheAgeGateAndAPassedServerCheck() {
        // Off for this test so the server check runs; restoreConfig turns it back on.
        RewardConfig.skipPayCheck = false
        val activity = detail("book_08")
        assertTrue(activity.zalvaDorAdapter.locked)

        // the billing service answers unpaid: nothing reaches the server check
        buy(activity, childFirst = true)
        // The unpaid answer ends in a toast with no billing result.
        idleUntil { ShadowToast.shownToastCount() > 0 }
        assertNull(activity.billingViewModel.resultLiveData.value)

        // another book's purchase, which the server passes, found by the billing test screen's refresh
        TestBackend.server().registerPurchase("tok-other-book")
        // A purchase of book_09 that the server passes must not unlock book_08.
        BillingClient.deliverPurchaseForTest(Purchase("{\"productId\":\"zalvador_book_09\",\"purchaseToken\":\"tok-other-book\",\"purchaseState\":1}", "sig"))
        // text6's click refreshes purchases, as the comment above says.
        Robolectric.buildActivity(BillingTestActivity::class.java).setup().get().binding.text6.performClick()
        // No condition to wait on, so a fixed 50 rounds of 20 ms let the refresh finish before
        // book_08 is checked.
        repeat(50) { Thread.sleep(20); idle() }
        assertTrue(activity.zalvaDorAdapter.locked)
        assertFalse(hasBuyRecord("book_08"))

        // paid, but the server does not know the purchase
        BillingClient.deliverPurchaseForTest(Purchase("{\"productId\":\"zalvador_book_08\",\"purchaseToken\":\"tok-refused\",\"purchaseState\":1}", "sig"))
        // Paid, but tok-refused was never registered with the server, so the result is 0 and no
        // unlock record is saved.
        buy(activity)
        idleUntil { activity.billingViewModel.resultLiveData.value != null }
        assertEquals(0, activity.billingViewModel.resultLiveData.value)
        assertTrue(activity.zalvaDorAdapter.locked)
        assertFalse(activity.zalvaDorEntity!!.isUnlocked)
        assertFalse(hasBuyRecord("book_08"))

        // Registering tok-paid before delivering it lets the server check pass, giving result 1,
        // an unlock record and a hidden buy button.
        TestBackend.server().registerPurchase("tok-paid")
        BillingClient.deliverPurchaseForTest(Purchase("{\"productId\":\"zalvador_book_08\",\"purchaseToken\":\"tok-paid\",\"purchaseState\":1}", "sig"))
        buy(activity)
        idleUntil { hasBuyRecord("book_08") }
        assertEquals(1, activity.billingViewModel.resultLiveData.value)
        assertFalse(activity.zalvaDorAdapter.locked)
        assertTrue(activity.zalvaDorEntity!!.isUnlocked)
        assertEquals(View.GONE, activity.binding.bottomContainer.visibility)
    }

    @Test
    fun ageGatePassesBirthYearsGivingAges14To104() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val passed = mutableListOf<Int>()
        fun check(age: Int) {
            // A new gate for each age, each shown under its own tag.
            val gate = AgeVerificationDialog()
            gate.callback = object : BaseDialogFragment.ResultCallback {
                override fun onResult(code: Int, result: String) {
                    // An age reaches the list only when the callback fires.
                    passed += age
                }
            }
            gate.show(activity.supportFragmentManager, "age$age")
            idle()
            enterYear(gate, year - age)
        }
        // Ages just outside and just inside each bound: 13 and 105 are refused, 14 and 104 pass.
        listOf(13, 14, 104, 105).forEach { check(it) }
        assertEquals(listOf(14, 104), passed)
    }

    @Test
    fun myBooksListsCollectedBooksNewestFirst() {
        val box = BoxStoreHolder.store!!.boxFor(ZalvaDorEntity::class.java)
        listOf("my_book_a", "my_book_b").forEach { uid ->
            box.put(ZalvaDorEntity().apply { this.uid = uid; name = uid; drawingNum = 2 })
            // The 10 ms idle separates the two collections; my_book_b, collected second, is
            // expected first.
            CollectionDBHelper.addCollection("", "collect_zalvador", uid)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        val fragment = MyZalvaDorFragment()
        val activity = host(fragment)
        // Waits for my_book_a, which comes after my_book_b in the list.
        idleUntil { fragment.adapter.items.any { it.uid == "my_book_a" } }
        val order = fragment.adapter.items.map { it.uid }
        assertTrue(order.indexOf("my_book_b") < order.indexOf("my_book_a"))
        // holderAt lays out the list so the position has a holder to click.
        fragment.binding.recyclerView.holderAt(order.indexOf("my_book_a")).itemView.performClick()
        assertEquals("my_book_a", shadowOf(activity).nextStartedActivity.getParcelableExtra<ZalvaDorEntity>("zalvaDorInfo")!!.uid)
    }

    @Test
    fun billingTestScreenBuysThroughTheBillingService() {
        val activity = Robolectric.buildActivity(BillingTestActivity::class.java).setup().get()
        // text1's click is expected to end in one toast.
        activity.binding.text1.performClick()
        idleUntil { ShadowToast.shownToastCount() == 1 }
        BillingClient.deliverPurchaseForTest(Purchase("{\"productId\":\"zalvador_sweetstory_0002\",\"purchaseToken\":\"tok-test\",\"purchaseState\":1}", "sig"))
        activity.binding.text2.performClick()
        // A short real sleep and an idle give text2's work time to post a toast before the count
        // is read.
        Thread.sleep(50)
        idle()
        // After the delivered purchase, text2's click adds no toast, so the count stays at 1.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
