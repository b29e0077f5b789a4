/*
 * Shows a swipeable calendar of daily check-ins, one page per month, from the month before the
 * stored user's creation month up to the current month. initViews builds the pages through
 * addMonthPage, which counts that month's check-in records and passes year, month and count to the
 * page as arguments. Once the current month's page is added, initViews attaches the adapter and
 * the observers. Check-in work runs in the view model's scope on the IO dispatcher, and showCount
 * writes a count into tvDate2 and queues a follow-up task on that view.
 */
package com.lornefen.kids.coloring.module.checkin.ui

import app.analytics.EventTracker
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import calendar.CalendarFragment as MonthFragment
import calendar.MonthPagerAdapter
import app.checkin.DailyRewardViewModel
import app.checkin.checkInCoroutine
import app.checkin.getCheckInTodayCoroutine
import app.util.ClickBinder
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.common.base.BaseActivity
import com.lornefen.kids.coloring.databinding.ActivityDalyRewardBinding
import com.lornefen.kids.coloring.db.record.MissionRecord
import com.lornefen.kids.coloring.module.user.UserInfo
import app.reward.CheckInObserver
import app.reward.RewardPageListener
import app.reward.RewardUpdateTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.coloring.query.MissionQueryCondition
import app.remoteconfig.RewardConfig
import app.storage.BoxStoreHolder
import java.util.Calendar
import java.util.Date

class DailyRewardActivity : BaseActivity<ActivityDalyRewardBinding>() {

    private val viewModel: DailyRewardViewModel by viewModels()

    @JvmField var lastIndex = 0

    /**
     * Pages in pager order, oldest month first; initViews rebuilds this list and passes it to the
     * adapter.
     */
    @JvmField val fragments = ArrayList<MonthFragment>()

    private lateinit var pagerAdapter: MonthPagerAdapter

    override fun initViews(savedInstanceState: Bundle?) {

        EventTracker.INSTANCE.logPageView("page_calendar", emptyMap())
        EventTracker.INSTANCE.trackFirebase("show_calendar", emptyMap())


        binding.title.root.setBackgroundResource(R.color.title_background)
        val padding = resources.getDimension(R.dimen.common_page_margin)
        binding.title.titleText.text = getString(R.string.daily_reward)
        binding.tvDate1.text = getString(R.string.checkin_title, RewardConfig.missionReward.checkInGems)
        binding.vp.registerOnPageChangeCallback(RewardPageListener(this))

        // Cleared first so a repeated initViews does not append a second set of pages.
        fragments.clear()
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

        val user = BoxStoreHolder.store?.boxFor(UserInfo::class.java)?.query()?.build()?.findFirst()
        val createTime = user?.createTime ?: 0L
        // Whole months between the user's creation and now; a missing user or a non-positive
        // createTime gives 0, which still yields one earlier page. Example: created in November
        // (month 10), now March (month 2) of the next year: 1 * 12 + 2 - 10 = 4.
        val offset = if (createTime <= 0) 0 else {
            val startCal = Calendar.getInstance()
            startCal.time = Date(createTime)
            (currentYear - startCal.get(Calendar.YEAR)) * 12 +
                    currentMonth - startCal.get(Calendar.MONTH)
        }

        // pages for the months before the current one
        for (i in currentMonth - (offset + 1) until currentMonth) {
            // With offset 4 in March, i runs from -3 to 1, giving offset + 1 = 5 pages before the
            // current month.
            var month = i
            var year = currentYear
            // Negative indices belong to earlier years: i = -3 gives month (-3 % 12 + 12) % 12 = 9
            // (October) and year minus (11 + 3) / 12 = 1; i = -13 gives month 11 and year minus 2.
            if (month < 0) {
                month = (i % 12 + 12) % 12
                year -= (11 - i) / 12
            }
            addMonthPage(year, month)
        }

        // page for the current month, then the pager is set up
        for (i in currentMonth..currentMonth) {
            var month = i
            var year = currentYear
            if (month > 11) {
                month -= 12
                year += 1
            }
            addMonthPage(year, month)
            // The adapter, starting page and observers are set up only after the current month's
            // page is added, so the pager gets the full list.
            if (i == currentMonth) {
                lastIndex = fragments.size
                pagerAdapter = MonthPagerAdapter(this, fragments)
                binding.vp.adapter = pagerAdapter
                // false jumps to the page without a scroll animation.
                binding.vp.setCurrentItem(lastIndex, false)
                // Both observers are bound to this activity's lifecycle and are passed different
                // numeric arguments.
                viewModel.checkInResult.observe(this,
                    CheckInObserver(this, 1)
                )
                viewModel.dailyRewardStatus.observe(this,
                    CheckInObserver(this, 0)
                )
                // Loads today's check-in state off the main thread; viewModelScope ties the job to
                // the view model rather than to the activity.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.getCheckInTodayCoroutine()
                }
            }
        }
    }

    /**
     * Builds one month page whose arguments are year, month (0-based, as Calendar uses it) and the
     * number of matching check-in records.
     */
    private fun addMonthPage(year: Int, month: Int) {
        val fragment = MonthFragment()
        val bundle = Bundle()
        bundle.putInt("year", year)
        bundle.putInt("month", month)

        // Milliseconds for day 1 of the month; the time of day stays at the current clock time.
        val monthStart = Calendar.getInstance().apply {
            this.set(Calendar.YEAR, year)
            this.set(Calendar.MONTH, month)
            this.set(Calendar.DAY_OF_MONTH, 1)
        }.time.time
        // daily check-in records of this month
        var checkInMissionId: List<MissionRecord>? = null
        // When the store is unavailable the query is skipped and the count is 0.
        val missionBox = BoxStoreHolder.store?.boxFor(MissionRecord::class.java)
        if (missionBox != null) {
            val builder = missionBox.query()
            builder.filter(MissionQueryCondition("", monthStart, "mission_check_in_daily", 3))
            checkInMissionId = builder.build().find()
        }
        bundle.putInt("count", checkInMissionId?.size ?: 0)
        fragment.arguments = bundle
        fragments.add(fragment)
    }

    override fun finish() {
        super.finish()
        // Plays choice_dinner_exit on this screen, with no animation for the screen shown
        // underneath.
        overridePendingTransition(0, com.lornefen.kids.coloring.R.anim.choice_dinner_exit)
    }

    override fun onPostCreate() {
        // One handler serves taps on all four views and branches on the view id.
        ClickBinder.bind(
            binding.title.titleIcon,
            binding.ivToday2,
            binding.ivToday1,
            binding.checkIn6
        ) { view ->
            when (view.id) {
                com.lornefen.kids.coloring.R.id.title_icon -> {
                    finish()
                }

                com.lornefen.kids.coloring.R.id.check_in6 -> {
                    // Runs the check-in on the IO dispatcher within the view model's scope.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.checkInCoroutine()
                    }
                }

                com.lornefen.kids.coloring.R.id.iv_today2 -> {
                    // Moves one month back; ViewPager2 clamps the index to the page range at
                    // either end.
                    binding.vp.currentItem = binding.vp.currentItem - 1
                }

                com.lornefen.kids.coloring.R.id.iv_today1 -> {
                    binding.vp.currentItem = binding.vp.currentItem + 1
                }


            }
        }
    }

    /**
     * Shows count in tvDate2, then posts RewardUpdateTask with the same count to that view's
     * message queue, so it runs after the current pass.
     */
    fun showCount(count: Int) {
        binding.tvDate2.text = count.toString()

        binding.tvDate2.post(RewardUpdateTask(this, count))
    }

    companion object {
        const val defaultIndex = 0
    }


}
