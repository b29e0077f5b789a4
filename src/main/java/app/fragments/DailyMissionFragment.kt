/*
 * Shows the daily mission list and turns taps on it into reward claims. MissionViewModel loads the
 * missions, and DailyMissionAdapter shows them and calls this fragment back as a function when an
 * action button is tapped. Each claim runs as a task on the IO dispatcher inside viewModelScope
 * and reports back through missionPairLiveData, which refreshes the rows, shows the reward dialog
 * and posts EventBus events. EventBus subscribers also change the first adapter item's records in
 * place, so adapter.items is mutable state shared by the fragment, the view model and the tasks.
 */
package app.fragments

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.event.ColoringFinishedEvent
import app.event.CheckInEvent
import app.event.RefreshRedDotEvent
import app.event.SwitchTabEvent
import app.mission.DailyMissionItem
import event.MissionChangedEvent
import event.GemsChangedEvent
import app.galvivia.GalviViaDialog
import androidx.lifecycle.lifecycleScope
import app.home.task.MissionCheckInTask
import app.home.task.MissionColoringTask
import app.home.task.MissionCumulativeRewardTask
import app.home.task.MissionViewModel
import app.painting.DailyMissionAdapter
import app.ui.base.BaseBindingFragment
import app.util.ClickBinder
import app.util.DensityUtils
import app.time.TimeProvider
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.base.ColorApplication
import com.lornefen.kids.coloring.databinding.FragmentMissionBinding
import com.lornefen.kids.coloring.db.record.MissionRecord
import com.lornefen.kids.coloring.module.checkin.ui.DailyRewardActivity
import com.lornefen.kids.coloring.module.home.ui.fragment.DailyMissionLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserManager

/**
 * The class also has the function type (DailyMissionItem, String, Boolean) -> Unit, so the adapter
 * can call invoke without a separate listener type.
 */
class DailyMissionFragment : BaseBindingFragment<FragmentMissionBinding>(),
    (DailyMissionItem, String, Boolean) -> Unit {
    val viewModel by viewModels<MissionViewModel>()
    /**
     * The adapter is built on first use, with this fragment as its click callback.
     */
    val adapter by lazy { DailyMissionAdapter(this) }
    override fun usesEventBus() = true
    var checkedCount = ZERO

    override fun initView() {
        // The layout manager gets the fragment as well as the app context.
        binding.recyclerView.layoutManager = DailyMissionLayoutManager(this, ColorApplication.appContext)
        binding.recyclerView.adapter = adapter
        // The user info value is ignored; any change to it shows the gem total (cached for the
        // reward dialog) and recomputes the cumulative days from the current adapter items.
        UserManager.userInfoLiveData.observe(this) { userInfo ->
            checkedCount = UserManager.getGems()
            binding.gemsLayout.gemCountText.text = checkedCount.toString()
            viewModel.setCumulativeDays(TimeProvider.currentTime(), adapter.items, true)
        }
        with(viewModel) {
            // The value is a pair of (loadMore, list). An empty list is ignored, so the loading
            // layout stays visible until a non-empty list arrives.
            missionListLiveData.observe(this@DailyMissionFragment) { (loadMore, list) ->
                if (list.isEmpty()) return@observe
                binding.loadingLayout.root.isGone = true
                // With loadMore the rows are appended; otherwise the footer is added and the list
                // is replaced whole.
                if (loadMore) adapter.addData(list) else {
                    // a 90 dp spacer under the list, so the last mission is not hidden at the bottom
                    val footer = View(ColorApplication.appContext).apply { layoutParams = ViewGroup.LayoutParams(0, DensityUtils.dp2px(90f)) }
                    adapter.addFooterView(footer, 0, LinearLayout.VERTICAL)
                    adapter.setList(list)
                }
            }
            // The third element of the triple is not used here.
            missionPairLiveData.observe(this@DailyMissionFragment) { (actionCode, reward, _) ->
                // A reward was claimed: the rows redraw, the reward dialog shows the gems flying
                // to the total, the main screen re-reads its red dot and a claimed check-in is
                // announced.
                adapter.notifyDataSetChanged()
                GalviViaDialog().apply {
                    gems = UserManager.getGems()
                    count = reward
                }.show(parentFragmentManager, "")
                EventBus.getDefault().post(GemsChangedEvent())
                EventBus.getDefault().post(RefreshRedDotEvent())
                if (actionCode == "mission_check_in_daily") {
                    EventBus.getDefault().post(CheckInEvent())
                }
                // For cumulative codes the day count is the suffix, so "cumulative_check_in_7"
                // logs 7. A code without that prefix, or with a suffix that is not a number, logs
                // 0.
                EventTracker.INSTANCE.logPageView("page_getreward", when (actionCode) {
                    "mission_check_in_daily" -> mapOf("reward_name" to "login")
                    "mission_coloring" -> mapOf("reward_name" to "coloring")
                    else -> mapOf("reward_name" to "count_login", "count_days" to (actionCode.removePrefix("cumulative_check_in_").toIntOrNull() ?: 0))
                })
            }
            // A change of the cumulative flag redraws every row.
            cumulativeFlagLiveData.observe(this@DailyMissionFragment) {
                adapter.notifyDataSetChanged()
            }
            // Starts the load; the observers above are registered first so they receive its
            // result.
            getMissionList(false)
        }
        // Stays visible until the first non-empty list hides it.
        binding.loadingLayout.root.isVisible = true
    }

    override fun initData() {
        ClickBinder.bind(binding.imageView) {
            // The handler acts only when the clicked view's id is imageView2.
            if (it.id == R.id.imageView2) {
                startActivity(Intent(activity, DailyRewardActivity::class.java))
                // The reward screen slides up while this screen stays in place.
                activity?.overridePendingTransition(
                    R.anim.activity_slide_up, R.anim.activity_stay
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkIn(event: MissionChangedEvent) {
        // Every subscriber checks this first, because the binding and its views exist only while
        // the fragment's view is alive.
        if (isViewAlive()) {
            if (adapter.items.size > 0) {
                // The second record of the first item is needed, so the first item must have at
                // least two records; with fewer, only the day recount and the red dot event
                // happen.
                if (adapter.items[0].records.size > 1) {
                    adapter.items[0].records[1].apply {
                        currentProgress = 1
                        isReceived = true
                    }
                }
            }
            viewModel.setCumulativeDays(TimeProvider.currentTime(), adapter.items, true)
            // Today's check-in is claimed, so the main screen re-reads its red dot.
            EventBus.getDefault().post(RefreshRedDotEvent())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateColoringMission(event: ColoringFinishedEvent) {
        if (isViewAlive()) {
            if (adapter.items.size > 0) {
                if (adapter.items[0].records.size > 0) {
                    // Example: with totalProgress 3 and currentProgress 2, one event raises
                    // progress to 3, adds one to completedCount and posts the red dot event. Later
                    // events change nothing.
                    val mission: MissionRecord = adapter.items[0].records[0]
                    // Progress never passes totalProgress, so completedCount and
                    // RefreshRedDotEvent fire once, when progress reaches the total.
                    if (mission.currentProgress < mission.totalProgress) {
                        ++mission.currentProgress
                        if (mission.currentProgress == mission.totalProgress) {
                            ++adapter.items[0].completedCount
                            EventBus.getDefault().post(RefreshRedDotEvent())
                        }
                        adapter.notifyItemChanged(0)
                    }
                }
            }
        }
    }

    // A reward added gems: the stored gem total is summed again, which updates its observers.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGemsChanged(event: GemsChangedEvent) {
        // The sum runs on the IO dispatcher, off the main thread that delivered the event.
        lifecycleScope.launch(Dispatchers.IO) { UserManager.sumHistory() }
    }

    // Called by the adapter when a mission's action button is clicked
    override fun invoke(
        mission: DailyMissionItem, actionCode: String, checked: Boolean
    ) {
        // Codes other than the two fixed ones are treated as cumulative reward codes.
        when (actionCode) {
            "mission_check_in_daily" -> {
                // Only an unchecked check-in starts a claim; a checked one does nothing. The items
                // are read on the main thread before the IO task starts.
                if (!checked) {
                    with(viewModel) {
                        val items = adapter.items
                        viewModelScope.launch(Dispatchers.IO) { MissionCheckInTask(mission, this@with, items).execute() }
                    }
                }
            }

            "mission_coloring" -> {
                // A checked coloring mission claims its reward; an unchecked one switches to
                // the painting wall tab.
                if (checked) {
                    with(viewModel) {
                        // Each task gets the view model, so its result comes back through the
                        // LiveData observed in initView.
                        viewModelScope.launch(Dispatchers.IO) { MissionColoringTask(mission, this@with).execute() }
                    }
                } else {
                    // Index 1 is the tab this event asks the main screen to switch to.
                    EventBus.getDefault().post(SwitchTabEvent(1))
                }
            }

            else -> {
                with(viewModel) {
                    viewModelScope.launch(Dispatchers.IO) {
                        // The action code is passed on, so the task knows which cumulative reward
                        // is being claimed.
                        MissionCumulativeRewardTask(mission, actionCode, this@with).execute()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only the first time the screen is shown.
        EventTracker.INSTANCE.logPageView("page_dailychallenge", emptyMap())
        EventTracker.INSTANCE.trackFirebase("show_tab_dailychallenge", emptyMap())
    }

    companion object {
        /**
         * The starting value of checkedCount before the first user info change arrives.
         */
        const val ZERO = 0
    }
}
