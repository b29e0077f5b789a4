/*
 * Exercises the check-in calendar screen, the gem reward dialog, the daily missions tab and the
 * missions red dot under Robolectric, each test on a new ObjectBox store in a temporary directory.
 * State is seeded straight into the store: a user's creation time, received MissionRecord
 * check-ins and colouring records. The UI is then driven with clicks and taps. waitUntil polls
 * each expected state while advancing the paused main looper. Assertions read the stored
 * MissionRecord and GemsRecord rows, texts, colours, visibilities and the CalendarDay items behind
 * the month grids.
 */
package app.checkin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import calendar.CalendarDay
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.event.ColoringFinishedEvent
import app.home.task.MissionViewModel
import app.util.DayUtil
import app.remoteconfig.RewardConfig
import app.storage.BoxStoreHolder
import app.storage.MyObjectBox
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.db.record.ColorRecord
import com.lornefen.kids.coloring.db.record.GemsRecord
import com.lornefen.kids.coloring.db.record.MissionRecord
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import com.lornefen.kids.coloring.module.user.UserInfo
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.TestBackend
import testutil.tapThroughWindow
import java.nio.file.Files
import java.time.Duration
import java.util.Calendar

/**
 * The check-in screen, the reward dialog, the missions tab and the red dot. The screens are loaded
 * by name: they join the build together with the main screen's cycle (build/excluded.txt), and
 * their tests are skipped until then.
 */
@RunWith(RobolectricTestRunner::class)
class DailyRewardTest {
    @Before
    fun open() {
        // frames wait for the clock, so the dialog's endless float animation can't keep idle() busy
        ShadowChoreographer.setPaused(true)
        // the store the Application opened is closed first: ObjectBox deadlocks reopening a store it must finalize
        BoxStoreHolder.store?.close()
        BoxStoreHolder.store = MyObjectBox.builder().directory(Files.createTempDirectory("box").toFile()).build()
    }

    @After
    fun close() {
        // The choreographer's paused flag is static, so it is reset here for whatever runs next.
        ShadowChoreographer.setPaused(false)
        BoxStoreHolder.store?.close()
        BoxStoreHolder.store = null
    }

    /**
     * Throws if no store is open; open and close keep one in place for the length of each test.
     */
    private fun <T> box(type: Class<T>) = BoxStoreHolder.store!!.boxFor(type)

    /**
     * Class.forName throws ClassNotFoundException when the named class is absent, which fails the
     * test that asks for it.
     */
    private fun screen(name: String): Class<*> = Class.forName(name)

    /**
     * Polls for up to 8 seconds. Each round sleeps 20 ms of real time for background work, then
     * advances the paused main looper by 50 ms so posted and delayed messages run. On timeout,
     * check throws IllegalStateException naming what was awaited.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * Only the day and the hour are set; minutes, seconds and milliseconds keep the current
     * clock's values. For example, day 3 becomes 12:mm:ss on the 3rd of this month.
     */
    private fun dayOfThisMonth(day: Int, hour: Int = 12) = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, day)
        set(Calendar.HOUR_OF_DAY, hour)
    }.timeInMillis

    /**
     * Stores a user with only its creation time set; the screens use that time as the registration
     * date.
     */
    private fun user(created: Long) = box(UserInfo::class.java).put(UserInfo().apply { createTime = created })

    /**
     * Stores a received MissionRecord. The default code is the daily check-in; passing
     * "cumulative_check_in_5" records that milestone as claimed, as the red dot test does.
     */
    private fun checkIn(time: Long, code: String = "mission_check_in_daily") =
        box(MissionRecord::class.java).put(MissionRecord().apply {
            actionCode = code
            missionDate = time
            isReceived = true
        })

    /**
     * Looked up by class name because the dialog class is only loaded by name; null while it is
     * not among the activity's fragments.
     */
    private fun rewardDialog(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.fragments.firstOrNull { it.javaClass.name == "app.galvivia.GalviViaDialog" } as DialogFragment?

    private fun grids(view: View): List<GridView> = when {
        // Only calendar grids that already have an adapter count; a grid without one is skipped.
        view is GridView && view.id == R.id.calendar_grid && view.adapter != null -> listOf(view)
        // Walks the whole view tree, so several months' grids can be returned, which is why
        // callers search them all for today's cell.
        view is ViewGroup -> (0 until view.childCount).flatMap { grids(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Null when the view is null or has no TextView with that id.
     */
    private fun text(view: View?, id: Int) = view?.findViewById<TextView>(id)?.text?.toString()

    /**
     * setup() takes the activity through create, start and resume and makes it visible before it
     * is returned.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(name: String) = Robolectric.buildActivity(screen(name) as Class<AppCompatActivity>).setup().get()

    @Test
    fun signingInOnTheCalendarStoresTheDayGivesTheGemsAndReachesTheFirstMilestone() {
        val calendarScreen = "com.lornefen.kids.coloring.module.checkin.ui.DailyRewardActivity"
        // Loading the class first makes a missing screen fail before any data is written.
        screen(calendarScreen)
        val now = Calendar.getInstance()
        // Created two months back, the calendar's pages run from three months back to this month:
        // four pages, as asserted once the screen is open.
        user(Calendar.getInstance().apply { add(Calendar.MONTH, -2) }.timeInMillis)
        // four check-ins earlier in this month, on days other than today
        (1..28).filter { it != now.get(Calendar.DAY_OF_MONTH) }.take(4).forEach { checkIn(dayOfThisMonth(it)) }

        val activity = start(calendarScreen)
        waitUntil("the month grid") { activity.findViewById<View>(R.id.calendar_grid) != null }
        // pages from the month before the creation month up to this one
        assertEquals(4, activity.findViewById<ViewPager2>(R.id.view_pager)!!.adapter!!.itemCount)
        // Calendar.MONTH counts from 0 for January, so it indexes this array directly; the title
        // is then the month name, a space and the year.
        val months = intArrayOf(R.string.january, R.string.february, R.string.march, R.string.april, R.string.may, R.string.june,
            R.string.july, R.string.august, R.string.september, R.string.october, R.string.november, R.string.december)
        assertEquals("${activity.getString(months[now.get(Calendar.MONTH)])} ${now.get(Calendar.YEAR)}", text(activity.window.decorView, R.id.tv_date4))
        // The counter shows this month's check-ins, which are the four seeded ones before signing.
        assertEquals("4", text(activity.window.decorView, R.id.tvCount))
        val sign = activity.findViewById<View>(R.id.check_in6)!!
        assertEquals(View.VISIBLE, sign.visibility)
        // opening the screen shows no reward
        assertNull(rewardDialog(activity))

        sign.performClick()
        waitUntil("the reward dialog") { rewardDialog(activity)?.dialog?.isShowing == true }
        // Five records: the four seeded plus today's.
        assertEquals(5, box(MissionRecord::class.java).count())
        val gems = box(GemsRecord::class.java).all.filter { it.actionCode == "mission_check_in_daily" }
        assertEquals(1, gems.size)
        assertEquals(RewardConfig.missionReward.checkInGems, gems[0].stoneAdd)
        // The dialog shows the gems it is giving, prefixed with "x".
        assertEquals("x${RewardConfig.missionReward.checkInGems}", text(rewardDialog(activity)!!.dialog!!.window!!.decorView, R.id.tvCount))
        assertEquals(View.GONE, sign.visibility)
        // today's cell of this month's grid is signed
        waitUntil("today signed in the grid") {
            // Each adapter item is a CalendarDay; the wait ends once any grid has a cell that is
            // both today and signed.
            grids(activity.window.decorView).flatMap { grid -> (0 until grid.adapter.count).map { grid.adapter.getItem(it) as CalendarDay } }
                .any { it.isToday && it.signed }
        }
        assertEquals("5", text(activity.window.decorView, R.id.tvCount))
        // five days reach the first milestone only
        val white = activity.getColor(R.color.white)
        // The first milestone's count turns white once reached; the second stays gray.
        assertEquals(white, activity.findViewById<View>(R.id.reward1)!!.findViewById<TextView>(R.id.tvCount)!!.currentTextColor)
        assertEquals(activity.getColor(R.color.gray), activity.findViewById<View>(R.id.reward2)!!.findViewById<TextView>(R.id.tvCount)!!.currentTextColor)

        // coming back the same day: nothing to sign, no reward
        val again = start(calendarScreen)
        // A second screen on the same store; its status loads after start, so the test waits for
        // the button to hide.
        waitUntil("today's status") { again.findViewById<View>(R.id.check_in6)!!.visibility == View.GONE }
        assertNull(rewardDialog(again))
        // Still one daily gems record: reopening gave nothing.
        assertEquals(1, box(GemsRecord::class.java).all.count { it.actionCode == "mission_check_in_daily" })
    }

    @Test
    fun aMonthPagedAwayFromAndBackToStillShowsTodaysCheckIn() {
        // Created five months back, the pager has enough earlier pages to move well away from this
        // month.
        user(Calendar.getInstance().apply { add(Calendar.MONTH, -5) }.timeInMillis)
        val activity = start("com.lornefen.kids.coloring.module.checkin.ui.DailyRewardActivity")
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)!!
        val last = pager.adapter!!.itemCount - 1
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which
        // equals the position by default, so this finds this month's page. It returns an empty
        // list while that page is not attached.
        fun days() = activity.supportFragmentManager.findFragmentByTag("f$last")?.view?.let { grids(it) }.orEmpty()
            .flatMap { grid -> (0 until grid.adapter.count).map { grid.adapter.getItem(it) as CalendarDay } }
        waitUntil("this month's grid") { days().isNotEmpty() }
        // the earlier months, far enough for the pager to let this month's page go, then back
        (0 until last).forEach { pager.setCurrentItem(it, false); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        pager.setCurrentItem(last, false)
        waitUntil("this month's grid again") { days().isNotEmpty() }

        // The check-in happens after the page was let go and built again, so the new page must
        // still show today signed.
        activity.findViewById<View>(R.id.check_in6)!!.performClick()
        waitUntil("today signed in the grid") { days().any { it.isToday && it.signed } }
    }

    @Test
    fun theRewardDialogCountsTheGemsInAndCloses() {
        val dialogClass = screen("app.galvivia.GalviViaDialog")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // gems and count are set as public int fields through reflection before the dialog is
        // shown.
        fun show(gems: Int, count: Int) = (dialogClass.getDeclaredConstructor().newInstance() as DialogFragment).also {
            dialogClass.getField("gems").setInt(it, gems)
            dialogClass.getField("count").setInt(it, count)
            it.show(host.supportFragmentManager, "")
        }
        // nothing to give: it closes at once
        val empty = show(10, 0)
        // isAdded turns false once the dialog has been dismissed and removed from the fragment
        // manager.
        waitUntil("the empty reward to close") { !empty.isAdded }

        val reward = show(10, 5)
        waitUntil("the reward") { reward.dialog?.isShowing == true }
        val window = reward.dialog!!.window!!.decorView
        // The dialog opens on the old total of 10 with x5 to add.
        assertEquals("10", text(window, R.id.tvGems))
        assertEquals("x5", text(window, R.id.tvCount))
        // It then counts up to 10 + 5 = 15 and closes by itself.
        waitUntil("the gems counted in") { text(window, R.id.tvGems) == "15" }
        waitUntil("the reward to close") { !reward.isAdded }
    }

    @Test
    fun theMissionsTabListsTheDaysAndGivesEachRewardOnce() {
        val tab = screen("app.fragments.DailyMissionFragment")
        // Registered 12 days back, at 86,400,000 ms per day.
        user(System.currentTimeMillis() - 12 * 86_400_000L)
        // three pictures coloured today
        repeat(3) { i ->
            box(ColoringEntity::class.java).put(ColoringEntity().apply { coloringId = "c$i" })
            // Each picture needs both an entity and a colour record sharing its coloringId, here
            // c0, c1 and c2.
            box(ColorRecord::class.java).put(ColorRecord().apply { coloringId = "c$i" })
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = tab.getDeclaredConstructor().newInstance() as Fragment
        // commitNow attaches the fragment at once, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // ten days and the spacer under them
        waitUntil("ten days") { list.adapter!!.itemCount == 11 }
        // scrolled to its end, the list loads the days back to registration
        list.scrollToPosition(9)
        waitUntil("the last day shown") { (list.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() >= 9 }
        // scrollToPosition causes no scroll-state change, so the idle state is passed to the
        // layout manager by hand.
        list.layoutManager!!.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        // Today plus the 12 earlier days back to registration make 13 days, and the spacer makes
        // 14.
        waitUntil("thirteen days") { list.adapter!!.itemCount == 14 }

        list.scrollToPosition(0)
        // Waits each time for row 0's inner list to hold its three missions, so views are fetched
        // again after rebinding. Index 1 is the check-in row and index 0 the colouring row, as the
        // rewards below show.
        fun missionOfToday(index: Int): View {
            waitUntil("today's missions") { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 3 }
            return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(index).findViewById(R.id.bg)!!
        }
        // Only gems given by missions, whose codes start with "mission_".
        fun rewards() = box(GemsRecord::class.java).all.filter { it.actionCode.startsWith("mission_") }
        missionOfToday(1).performClick()
        waitUntil("the check-in reward") { rewards().size == 1 && rewardDialog(host) != null }
        assertEquals(RewardConfig.missionReward.checkInGems, rewards()[0].stoneAdd)
        missionOfToday(0).performClick()
        waitUntil("the colouring reward") { rewards().size == 2 }
        assertEquals(RewardConfig.missionReward.coloringGems, rewards()[1].stoneAdd)
        // claimed rows give nothing more
        val done = host.getString(R.string.mission_done_title)
        // The tip text sits in the bg view's parent.
        waitUntil("both rows shown claimed") { (0..1).all { text(missionOfToday(it).parent as View, R.id.tv_tip) == done } }
        missionOfToday(1).performClick()
        missionOfToday(0).performClick()
        // After half a second of looper time, the second taps must still have added no reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(2, rewards().size)
        // the tab's gem total counts both rewards and the new-user gift
        val total = RewardConfig.newUserReward.gems + RewardConfig.missionReward.checkInGems + RewardConfig.missionReward.coloringGems
        waitUntil("the gem total") { text(fragment.view, R.id.tvGems) == "$total" }
    }

    @Test
    fun theOpenMissionsTabShowsTheGemsAFinishedPictureAndTheMilestoneOfAFifthCheckInOnTheCalendarOnce() {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // Skips the test before the 5th, since today-1 to today-4 must all fall in this month; on
        // the 3rd, for example, today-4 would be day -1, and the lenient Calendar would move it
        // into last month.
        assumeTrue("four earlier check-ins this month need today to be the 5th or later", today >= 5)
        // Created two months back, so every day of this month lies after registration.
        user(Calendar.getInstance().apply { add(Calendar.MONTH, -2) }.timeInMillis)
        (1..4).forEach { checkIn(dayOfThisMonth(today - it)) }
        // the main screen's other tabs load from the backend (ApiRequest reads its address once)
        TestBackend.server()
        val main = start("com.lornefen.kids.coloring.module.home.ui.MainActivity")
        val missionsTab = main.findViewById<View>(R.id.tab_game)!!
        waitUntil("the tabs laid out") { missionsTab.width > 0 }
        tapThroughWindow(missionsTab)
        // Page index 2 is the missions page.
        waitUntil("the missions page") { main.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem == 2 }
        val tab = main.supportFragmentManager.fragments.single { it.javaClass.name == "app.fragments.DailyMissionFragment" }
        val gems = RewardConfig.newUserReward.gems
        waitUntil("the user's gems") { text(tab.view, R.id.tvGems) == "$gems" }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Row 0 of the list holds today's missions; null while that row or its child is not bound.
        // The milestone row is child 2.
        fun mission(index: Int): View? = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(index)
        fun milestone() = mission(2)
        waitUntil("today's missions") { milestone() != null }
        // No milestone is offered before the fifth check-in.
        assertEquals(View.GONE, milestone()!!.visibility)
        // a finished picture counts on today's colouring row
        assertEquals("0/3", text(mission(0), R.id.tv_progress))
        // Posting the event for picture c0 moves today's colouring progress from 0/3 to 1/3 on the
        // open tab.
        EventBus.getDefault().post(ColoringFinishedEvent("c0"))
        waitUntil("the picture counted") { text(mission(0), R.id.tv_progress) == "1/3" }

        // the calendar, opened from the tab: today's check-in is the month's fifth
        tapThroughWindow(tab.requireView().findViewById(R.id.imageView2)!!)
        // Robolectric does not launch started activities itself, so the intent the tab started is
        // taken from the shadow and used to build the calendar screen.
        val calendar = Robolectric.buildActivity(screen("com.lornefen.kids.coloring.module.checkin.ui.DailyRewardActivity") as Class<AppCompatActivity>,
            shadowOf(main).nextStartedActivity).setup().get()
        // A width above zero shows the button has been laid out and can be tapped.
        waitUntil("the sign button") { calendar.findViewById<View>(R.id.check_in6)!!.let { it.visibility == View.VISIBLE && it.width > 0 } }
        tapThroughWindow(calendar.findViewById(R.id.check_in6)!!)
        // Four seeded check-ins plus today's make the month's fifth.
        waitUntil("the check-in") { box(MissionRecord::class.java).count() == 5L }
        calendar.finish()

        // the open tab offers the day-5 milestone at once
        val claim = main.getString(R.string.mission_claim_gems, RewardConfig.checkInReward.day5Gems)
        // The tab stays open throughout, so it must notice the new check-in by itself and offer
        // the claim text formatted with the day-5 gems.
        waitUntil("the milestone offered") { milestone()?.visibility == View.VISIBLE && text(milestone(), R.id.tv_tip) == claim }
        tapThroughWindow(milestone()!!.findViewById(R.id.bg)!!)
        fun milestoneRewards() = box(GemsRecord::class.java).all.count { it.actionCode == "cumulative_check_in_5" }
        waitUntil("the milestone reward") { milestoneRewards() == 1 }
        // New-user gift, today's check-in gems and the day-5 milestone gems.
        val total = gems + RewardConfig.missionReward.checkInGems + RewardConfig.checkInReward.day5Gems
        waitUntil("the gem total with it") { text(tab.view, R.id.tvGems) == "$total" }
        waitUntil("the milestone shown claimed") { text(milestone(), R.id.tv_tip) == main.getString(R.string.mission_done_title) }
        // A second tap on the claimed milestone must add no record.
        tapThroughWindow(milestone()!!.findViewById(R.id.bg)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1, milestoneRewards())
    }

    @Test
    fun theRedDotStaysUntilTodaysCheckInAndEachMilestoneAreClaimed() {
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        // A clone per call leaves lastMonth unchanged.
        fun dayOfLastMonth(day: Int) = (lastMonth.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day) }.timeInMillis
        // Registered the day before last month's 1st, so all of last month counts.
        user(dayOfLastMonth(1) - 86_400_000L)
        val viewModel = MissionViewModel()
        // Clears the value first, so only a result from this refresh can end the wait.
        fun redDot(): Boolean {
            viewModel.finishFlagLiveData.value = null
            viewModel.getFinishMission("")
            waitUntil("the red dot") { viewModel.finishFlagLiveData.value != null }
            return viewModel.finishFlagLiveData.value!!
        }
        // The dot is on while today is unsigned.
        assertEquals(true, redDot())
        checkIn(System.currentTimeMillis())
        assertEquals(false, redDot())
        // four days last month reach no milestone, the fifth does
        (2..5).forEach { checkIn(dayOfLastMonth(it)) }
        assertEquals(false, redDot())
        // Days 2 to 6 make five days last month.
        checkIn(dayOfLastMonth(6))
        assertEquals(true, redDot())
        // Recording the day-5 milestone as claimed turns the dot off again.
        checkIn(dayOfLastMonth(6), "cumulative_check_in_5")
        assertEquals(false, redDot())
        // the 1st at midnight, earlier in its day than the clock, and four more days make ten
        checkIn(DayUtil.monthStart(dayOfLastMonth(1)))
        (7..10).forEach { checkIn(dayOfLastMonth(it)) }
        // Days 1 to 10 now make ten check-ins last month, and the dot comes back on.
        assertEquals(true, redDot())
    }
}
