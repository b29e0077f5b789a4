package app.fragments

import android.content.Intent
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.event.ColoringFinishedEvent
import app.event.DailyRewardClaimedEvent
import app.event.MissionCompletedEvent
import app.event.MissionJumpEvent
import app.home.task.DailyMissionItem
import app.home.task.MissionCheckInTask
import app.home.task.MissionColoringTask
import app.home.task.MissionCumulativeRewardTask
import app.home.task.MissionViewModel
import app.painting.DailyMissionAdapter
import app.ui.base.BaseBindingFragment
import app.util.ClickBinder
import app.time.TimeProvider
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.base.ColorApplication
import com.lornefen.kids.coloring.databinding.FragmentMissionBinding
import com.lornefen.kids.coloring.db.record.MissionRecord
import com.lornefen.kids.coloring.module.checkin.ui.DailyRewardActivity
import com.lornefen.kids.coloring.module.home.ui.fragment.MissionLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserManager

/**
 * The fragment is the adapter's click callback, receiving the item, the action code and whether
 * that mission is already checked.
 */
class DailyMissionFragment : BaseBindingFragment<FragmentMissionBinding>(),
    (DailyMissionItem, String, Boolean) -> Unit {
    private val viewModel by viewModels<MissionViewModel>()
    /**
     * Lazy because the adapter takes this fragment as its callback.
     */
    private val adapter by lazy { DailyMissionAdapter(this) }
    override val usesEventBus = true
    var checkedCount = ZERO

    override fun initView() {
        binding.recyclerView.layoutManager = MissionLayoutManager(this, ColorApplication.appContext)
        binding.recyclerView.adapter = adapter
        // The user info value is ignored; any change to it recomputes the cumulative days from the
        // current adapter items.
        UserManager.userInfoLiveData.observe(this) { userInfo ->
            viewModel.setCumulativeDays(TimeProvider.currentTime(), adapter.items, true)
        }
        with(viewModel) {
            missionListLiveData.observe(this@DailyMissionFragment) {
                // An empty list is skipped, so the loading view stays shown until real data
                // arrives.
                if (it.isEmpty()) return@observe
                binding.loading.root.isGone = true
                adapter.setData(it)
            }
            missionPairLiveData.observe(this@DailyMissionFragment) {
                val index = it.first
                val mission = it.second
                adapter.setMission(index, mission)
            }
            cumulativeFlagLiveData.observe(this@DailyMissionFragment) {
                binding.imageView.setImageResource(it)
            }
            getMissionList(false)
        }
        binding.loading.root.isVisible = true
    }

    override fun initData() {
        ClickBinder.bind(binding.imageView) {
            if (it.id == R.id.iv_cumulative) {
                startActivity(Intent(activity, DailyRewardActivity::class.java))
                activity?.overridePendingTransition(
                    R.anim.activity_slide_up, R.anim.activity_stay
                )
            }
        }
    }

    /**
     * Delivered on the main thread because it mutates adapter records; the view check drops events
     * that arrive while there is no view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkIn(event: DailyRewardClaimedEvent) {
        if (isViewAlive()) {
            if (adapter.items.size > 0) {
                // Mission index 1 of the first item is the check-in mission here, so the size
                // check guards that index.
                if (adapter.items[0].missions.size > 1) {
                    adapter.items[0].missions[1].apply {
                        currentProgress = 1
                        received = true
                    }
                }
            }
            viewModel.setCumulativeDays(TimeProvider.currentTime(), adapter.items, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateColoringMission(event: ColoringFinishedEvent) {
        if (isViewAlive()) {
            if (adapter.items.size > 0) {
                if (adapter.items[0].missions.size > 0) {
                    val mission: MissionRecord = adapter.items[0].missions[0]
                    // Progress never passes totalProgress, so completedCount and
                    // MissionCompletedEvent fire once, when progress reaches the total.
                    if (mission.currentProgress < mission.totalProgress) {
                        ++mission.currentProgress
                        if (mission.currentProgress == mission.totalProgress) {
                            ++adapter.items[0].completedCount
                            EventBus.getDefault().post(MissionCompletedEvent())
                        }
                        adapter.notifyItemChanged(1)
                    }
                }
            }
        }
    }

    // Called by the adapter when a mission's action button is clicked
    override fun invoke(
        mission: DailyMissionItem, actionCode: String, checked: Boolean
    ) {
        when (actionCode) {
            "mission_check_in_daily" -> {
                // Only an unchecked check-in starts the check-in task; a checked one does nothing.
                if (!checked) {
                    with(viewModel) {
                        val items = adapter.items
                        viewModelScope.launch(Dispatchers.IO, block = MissionCheckInTask(mission, this, items))
                    }
                }
            }

            "mission_coloring" -> {
                // A checked coloring mission claims its reward; an unchecked one posts a jump
                // event with 1.
                if (checked) {
                    with(viewModel) {
                        viewModelScope.launch(Dispatchers.IO, block = MissionColoringTask(mission, this))
                    }
                } else {
                    EventBus.getDefault().post(MissionJumpEvent(1))
                }
            }

            else -> {
                with(viewModel) {
                    viewModelScope.launch(
                        Dispatchers.IO,
                        block = MissionCumulativeRewardTask(mission, actionCode, this)
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this tab logs another page view.
        EventTracker.logPageView("page_dailychallenge", emptyMap())
        EventTracker.trackFirebase("show_tab_dailychallenge", emptyMap())
    }

    companion object {
        const val ZERO = 0
    }
}
