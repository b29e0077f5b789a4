/*
 * Drives the splash, welcome, main and Me screens under Robolectric, checking which screen each
 * step starts and what lands in the store. Before each test the shared BoxStoreHolder.store is
 * swapped for a new one in a temp folder. UserManager's cached user is also reset, so users from
 * one test do not carry into the next; after the test the store is closed and the holder emptied.
 * waitFor is how background work is let in: it idles the main looper and sleeps in real time until
 * a condition holds. Main-screen tests go through startMain, which stores a user before opening
 * MainActivity.
 */
package app.home

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.event.ColoringChangedEvent
import app.fragments.DailyPicFragment
import app.fragments.MeFragment
import app.fragments.MyPaintingFragment
import app.remoteconfig.RewardConfig
import app.storage.BoxStoreHolder
import app.storage.MyObjectBox
import com.lornefen.kids.coloring.databinding.ActivityMainBinding
import com.lornefen.kids.coloring.databinding.ActivityUserInfoBinding
import com.lornefen.kids.coloring.databinding.FragmentMeBinding
import com.lornefen.kids.coloring.db.record.ColorRecord
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorActivity
import com.lornefen.kids.coloring.module.home.ui.MainActivity
import com.lornefen.kids.coloring.module.home.ui.UserInfoActivity
import com.lornefen.kids.coloring.module.splash.ui.SplashActivity
import com.lornefen.kids.coloring.module.user.UserInfo
import com.lornefen.kids.coloring.R
import dialogs.RestartDialogFragment
import dialogs.WorkDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import com.lornefen.kids.coloring.module.setting.ui.SettingActivity
import com.lornefen.kids.coloring.module.checkin.ui.DailyRewardActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TestBackend
import user.UserManager
import java.nio.file.Files
import java.time.Duration

/** The start and home screens, run as the app joins them: splash, welcome, main tabs, painting wall, Me. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun open() {
        // the Application's store is closed first: ObjectBox deadlocks reopening a store it must finalize
        BoxStoreHolder.store?.close()
        // A new temporary folder per test gives an empty store, so user counts start at zero.
        BoxStoreHolder.store = MyObjectBox.builder().directory(Files.createTempDirectory("box").toFile()).build()
        // UserManager keeps the user it read: one of an earlier test's store is dropped
        UserManager::class.java.getDeclaredField("mUserInfo").apply { isAccessible = true }.set(UserManager, UserInfo())
    }

    @After
    fun close() {
        // With the holder nulled, any later use through users fails at once on the !! rather than
        // reaching a closed store.
        BoxStoreHolder.store?.close()
        BoxStoreHolder.store = null
    }

    /**
     * A getter, so each read uses whichever store open() put in place for the current test.
     */
    private val users get() = BoxStoreHolder.store!!.boxFor(UserInfo::class.java)

    /** Idles the main looper in steps of 100 ms until done() holds or the seconds (real time) run out. */
    private fun waitFor(seconds: Int = 20, done: () -> Boolean) {
        // Measured on the wall clock rather than looper time, as the awaited work runs on other
        // threads; done() is checked before any idling, so an already true condition returns at
        // once.
        val until = System.currentTimeMillis() + seconds * 1000L
        var ok = done()
        while (!ok && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            ok = done()
        }
        // The loop only stops on timeout; this assert is what fails the test.
        assertTrue(ok)
    }

    /**
     * Returns the Intent the splash starts after its animation, with skipWelcome chosen by the
     * caller to pick the branch.
     */
    private fun leaveSplash(skipWelcome: Boolean): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // the animation file loads off the main thread
        val lottie = splash.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_view)!!
        // The composition is set once the off-thread load finishes; only then is there an
        // animation to start.
        waitFor { lottie.composition != null }
        // as the window system does when the window appears: the splash animation starts once seen
        View::class.java.getDeclaredMethod("dispatchVisibilityAggregated", Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(splash.window.decorView, true)
        // The Remote Config fetch lands first; the hand-over runs after the animation ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Set after the 300 ms idle in which the fetch lands, so the hand-over reads the value the
        // test chose.
        RewardConfig.skipWelcome = skipWelcome
        var next: Intent? = null
        // Robolectric's nextStartedActivity removes the Intent it returns, so the first non-null
        // one is kept in next.
        waitFor { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        // The splash finishes itself as it hands over.
        assertTrue(splash.isFinishing)
        return next!!
    }

    @Test
    fun splashOpensTheWelcomeOrTheMainScreen() {
        // No stored user and skipWelcome false leads to the welcome screen, and nothing is saved.
        assertEquals(UserInfoActivity::class.java.name, leaveSplash(false).component!!.className)
        assertEquals(0, users.count())

        // skip_welcome: a default user is saved and the main screen opens for a new user
        val skipped = leaveSplash(true)
        assertEquals(MainActivity::class.java.name, skipped.component!!.className)
        assertTrue(skipped.getBooleanExtra("isNewUser", false))
        // The three passes share one store, so the user saved here is what sends the third pass
        // straight to the main screen, without isNewUser and with the count still 1.
        assertEquals(1, users.count())
        assertTrue(users.all.single().createTime > 0)

        // a stored user goes straight to the main screen
        val again = leaveSplash(false)
        assertEquals(MainActivity::class.java.name, again.component!!.className)
        assertFalse(again.hasExtra("isNewUser"))
        assertEquals(1, users.count())
    }

    @Test
    fun welcomeSavesTheUserThenOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        val binding = activity.binding as ActivityUserInfoBinding
        // The next button starts disabled and is enabled once a sex, an age and a name have been
        // given.
        assertFalse(binding.tvAge1.isEnabled)
        binding.sexCheckMan.performClick()
        binding.age03.performClick()
        binding.etName.setText("Ann")
        assertTrue(binding.tvAge1.isEnabled)
        binding.tvAge1.performClick()

        val saved = users.all.single()
        assertEquals("Ann", saved.nickName)
        // The clicks are saved as indices: the man choice as 1 and age03 as 2.
        assertEquals(1, saved.sexIndex)
        assertEquals(2, saved.ageIndex)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isNewUser", false))
        assertTrue(activity.isFinishing)
    }

    private fun startMain(): MainActivity {
        // Stores a user first, so MainActivity opens with one present.
        users.put(UserInfo().apply { nickName = "Ann"; sexIndex = 0; createTime = System.currentTimeMillis() })
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * single() throws if there is no fragment of type F or more than one, so each test clicks the
     * tab before asking for its page.
     */
    private inline fun <reified F : Fragment> MainActivity.page(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()

    @Test
    fun mainScreenShowsFourTabsAndTheTabsSwitchPages() {
        val main = startMain()
        val binding = main.binding as ActivityMainBinding
        // Four pages: the Me tab is page 3 and tabDouyin page 1, and the checked state follows
        // each click.
        assertEquals(4, binding.viewPage.adapter!!.itemCount)
        assertTrue(binding.tabComic.checked)
        binding.tabMe.performClick()
        assertEquals(3, binding.viewPage.currentItem)
        assertTrue(binding.tabMe.checked && !binding.tabComic.checked)
        binding.tabDouyin.performClick()
        assertEquals(1, binding.viewPage.currentItem)
    }

    @Test
    fun paintingWallLoadsDaysFromTheBackendAndATapOpensThePainting() {
        // Called before the activity starts, so TestBackend's server exists when the wall first
        // loads; the returned object is not used.
        TestBackend.server()
        val main = startMain()
        (main.binding as ActivityMainBinding).tabDouyin.performClick()
        val wall = main.page<DailyPicFragment>()
        waitFor { wall.paintingAdapter.items.isNotEmpty() }
        // At most 10 days, one page's worth.
        assertTrue(wall.paintingAdapter.items.size <= 10)
        assertTrue(wall.sectionAdapter.items.isNotEmpty())
        // a thumbnail of the first day
        waitFor { wall.binding.firstRecyclerView.findViewHolderForAdapterPosition(0) != null }
        val day = wall.binding.firstRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        val grid = day.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        // the thumbnail's tap opens the painting once the thumbnail has loaded
        waitFor { grid.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.gif)?.hasOnClickListeners() == true }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.gif)!!.performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(FillColorActivity::class.java.name, open.component!!.className)
        assertEquals("paintingwall", open.getStringExtra("fromType"))
    }

    @Test
    fun meTabShowsTheUserAndSwitchesBetweenItsListsByItsButtons() {
        val main = startMain()
        (main.binding as ActivityMainBinding).tabMe.performClick()
        val me = main.page<MeFragment>().binding as FragmentMeBinding
        assertEquals("Ann", me.secondTextView.text.toString())
        // The first line must end with today's date as yyyy-MM-dd, the day startMain stores as
        // createTime.
        assertTrue(me.firstTextView.text.toString().endsWith(SimpleDateFormat("yyyy-MM-dd").format(Date())))
        assertTrue(me.firstButton.isSelected)
        me.secondButton.performClick()
        assertEquals(1, me.viewPager.currentItem)
        assertTrue(me.secondButton.isSelected && !me.firstButton.isSelected)
        // the settings button and the profile (to the check-in page)
        assertNotNull(me.imageView.drawable)
        // The settings icon must have an image before its click opens SettingActivity.
        me.imageView.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The header opens the check-in page, DailyRewardActivity.
        me.headerLayout.performClick()
        assertEquals(DailyRewardActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun myPaintingsListNewestFirstAndDeleteOnlyAfterConfirming() {
        val box = BoxStoreHolder.store!!
        // Two paintings with records at 1000 ms for old and 1001 ms for new, so newest first gives
        // new, old.
        for ((i, id) in listOf("old", "new").withIndex()) {
            box.boxFor(ColoringEntity::class.java).put(ColoringEntity().apply { coloringId = id })
            box.boxFor(ColorRecord::class.java).put(ColorRecord().apply { coloringId = id; updateTime = 1000L + i; recordList = mutableListOf(1) })
        }
        val main = startMain()
        (main.binding as ActivityMainBinding).tabMe.performClick()
        val me = main.page<MeFragment>()
        val mine = me.childFragmentManager.fragments.filterIsInstance<MyPaintingFragment>().single()
        waitFor { mine.adapter.data.size == 2 }
        assertEquals(listOf("new", "old"), mine.adapter.data.map { it.coloringId })

        // tap a painting: its dialog offers restart, delete and continue; delete asks first
        mine.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.gif)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val work = me.childFragmentManager.fragments.filterIsInstance<WorkDialogFragment>().single()
        // This click must bring up the confirm dialog that the next line expects as the single
        // RestartDialogFragment.
        work.dialog!!.findViewById<View>(2131361914)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = me.childFragmentManager.fragments.filterIsInstance<RestartDialogFragment>().single()
        // Nothing is removed while the confirm dialog waits.
        assertEquals(2, mine.adapter.data.size)
        confirm.dialog!!.findViewById<View>(2131361911)!!.performClick()
        // The confirmed record is only marked isDelete, not removed from the box, and the other
        // record stays unmarked.
        waitFor { box.boxFor(ColorRecord::class.java).all.single { it.coloringId == "new" }.isDelete }
        assertFalse(box.boxFor(ColorRecord::class.java).all.single { it.coloringId == "old" }.isDelete)
    }

    @Test
    fun aPaintingColouredForTheFirstTimeComesInOnTopOfMyPaintingsAsOneRow() {
        val box = BoxStoreHolder.store!!
        // Records at 1000 ms for older and 1001 ms for old, listed old then older.
        for ((i, id) in listOf("older", "old").withIndex()) {
            box.boxFor(ColoringEntity::class.java).put(ColoringEntity().apply { coloringId = id })
            box.boxFor(ColorRecord::class.java).put(ColorRecord().apply { coloringId = id; updateTime = 1000L + i; recordList = mutableListOf(1) })
        }
        val main = startMain()
        (main.binding as ActivityMainBinding).tabMe.performClick()
        val mine = main.page<MeFragment>().childFragmentManager.fragments.filterIsInstance<MyPaintingFragment>().single()
        waitFor { mine.adapter.data.size == 2 }
        // The new painting arrives only through the event, with no record in the store, and must
        // land first ahead of the two stored ones.
        EventBus.getDefault().post(ColoringChangedEvent(ColoringEntity().apply { coloringId = "new" }))
        shadowOf(Looper.getMainLooper()).idle()
        // each row shows its painting, its id the tag of its root
        assertEquals(listOf("new", "old", "older"), (0..2).map { mine.binding.recyclerView.findViewHolderForAdapterPosition(it)?.itemView?.tag })
    }
}
