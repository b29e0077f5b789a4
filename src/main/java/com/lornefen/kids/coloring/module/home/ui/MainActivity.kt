package com.lornefen.kids.coloring.module.home.ui

import android.os.Bundle
import android.os.Looper
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.billing.BillingConnectedAction
import app.billing.viewmodel.BillingViewModel
import app.coloring.query.PayloadDispatcher
import app.coloring.query.QueryUtils
import app.event.RefreshRedDotEvent
import app.event.SelectGalleryEvent
import app.fragments.DailyMissionFragment
import app.fragments.DailyPicFragment
import app.fragments.MeFragment
import app.home.task.MissionViewModel
import app.log.AnimLogger
import app.zalvador.ZalvaDorFragment
import app.schedule.ScheduleIdleHandler
import app.sound.SoundPlayer
import app.storage.BoxStoreHolder
import app.ui.FragmentListAdapter
import app.util.ClickBinder
import billing.BillingManager
import com.lornefen.kids.coloring.common.base.BaseActivity
import com.lornefen.kids.coloring.databinding.ActivityMainBinding
import com.lornefen.kids.coloring.db.KVBooleanDao
import com.lornefen.kids.coloring.db.KVBooleanDaoInfo
import com.lornefen.kids.coloring.module.user.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserManager

/**
 * Hosts four fragments in a pager whose pages change only through the custom tab views; selectTab
 * keeps the checked tab and the page in step.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    var isNewUser: Boolean = false
    var skipWelcome: Boolean = false

    private val homeViewModel: BillingViewModel by viewModels()
    val redDotViewModel: MissionViewModel by viewModels()

    companion object {
        const val DEFAULT_TAB = 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectGallery(event: SelectGalleryEvent) {
        if (!this.isActive) return
        selectTab(event.position)
        binding.viewPager.setCurrentItem(event.position)
    }


    override fun initViews(savedInstanceState: Bundle?) {
        // Each extra is read only when present, so both flags stay false when launched without
        // them.
        if (intent.hasExtra("isNewUser")) {
            isNewUser = intent.getBooleanExtra("isNewUser", false)
        }
        if (intent.hasExtra("skipWelcome")) {
            skipWelcome = intent.getBooleanExtra("skipWelcome", false)
        }
        // Runs off the main thread, tied to this activity's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            UserManager.sumHistory()
        }
        redDotViewModel.finishFlagLiveData.observe(this, PayloadDispatcher(this))
        // Order sets page positions: 0 homeTab1, 1 homeTab4, 2 homeTab3, 3 homeTab2.
        val fragments = arrayOf(
            ZalvaDorFragment().apply {
                showNewHomeTip = isNewUser
                isFirstVisit = skipWelcome
            },
            DailyPicFragment(),
            DailyMissionFragment(),
            MeFragment()
        )
        val fragmentList = fragments.toList()
        binding.viewPager.adapter = FragmentListAdapter(fragmentList, this@MainActivity)
        // Swiping is off so the page cannot move without the tab check states following.
        binding.viewPager.isUserInputEnabled = false
        // With four pages, a limit of 3 keeps every fragment alive when any one is shown.
        binding.viewPager.offscreenPageLimit = 3
        // A null store or no saved row leaves the default tab icons.
        val userInfo = BoxStoreHolder.store?.boxFor(UserInfo::class.java)?.query()?.build()?.findFirst()
        if (userInfo != null) {
            // UserInfoActivity saves sexIndex 1 whenever the female option is unchecked.
            if (userInfo.sexIndex == 1) {
                // Alternate icons for the last tab
                val homeTab2 = binding.homeTab2
                homeTab2.normalResId = 2131689530
                homeTab2.checkedResId = 2131689531
                // Updates the icon now to match the tab's current checked state.
                homeTab2.iconView.setImageResource(if (homeTab2.checked) 2131689531 else 2131689530)
            }
        }
        AnimLogger.Default.debug("startScheduleTask")
        // Runs the scheduler when the main queue goes idle, after startup work.
        Looper.myQueue().addIdleHandler(ScheduleIdleHandler)
        BillingManager.connectThen(BillingConnectedAction(homeViewModel, ""))
        redDotViewModel.getFinishMission("")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshRedDot(event: RefreshRedDotEvent) {
        if (!this.isActive) return
        redDotViewModel.getFinishMission("")
    }


    override fun onPostCreate() {
        // Clicking an already checked tab does nothing.
        ClickBinder.bind(binding.homeTab1, binding.homeTab4, binding.homeTab3, binding.homeTab2) {
            val kvDao = BoxStoreHolder.store?.boxFor(KVBooleanDao::class.java)?.let { box ->
                QueryUtils.findEqual(box.query(), KVBooleanDaoInfo.keyProperty, "music_open", 1)
            }
            // Click sound when the music setting is on or not stored yet
            if (kvDao.isNullOrEmpty() || kvDao.first().value) {
                SoundPlayer.play("clickbtn")
            }
            if (it === binding.homeTab1) {
                if (!binding.homeTab1.checked) {
                    selectTab(0)
                }
            } else if (it === binding.homeTab4) {
                if (!binding.homeTab4.checked) {
                    selectTab(1)
                }
            } else if (it === binding.homeTab3) {
                if (!binding.homeTab3.checked) {
                    selectTab(2)
                }
            } else if (it === binding.homeTab2) {
                if (!binding.homeTab2.checked) {
                    selectTab(3)
                }
            }
        }
    }

    /**
     * Leaves exactly one tab checked for 0..3. Other values leave the tabs as they are but still
     * move the pager, which clamps to its range.
     */
    fun selectTab(position: Int) {
        when (position) {
            0 -> {
                binding.homeTab1.setCheck(true)
                binding.homeTab4.setCheck(false)
                binding.homeTab3.setCheck(false)
                binding.homeTab2.setCheck(false)
            }

            1 -> {
                binding.homeTab1.setCheck(false)
                binding.homeTab4.setCheck(true)
                binding.homeTab3.setCheck(false)
                binding.homeTab2.setCheck(false)
            }

            2 -> {
                binding.homeTab1.setCheck(false)
                binding.homeTab4.setCheck(false)
                binding.homeTab3.setCheck(true)
                binding.homeTab2.setCheck(false)
            }

            3 -> {
                binding.homeTab1.setCheck(false)
                binding.homeTab4.setCheck(false)
                binding.homeTab3.setCheck(false)
                binding.homeTab2.setCheck(true)
            }
        }
        // Jumps straight to the page without a scroll animation.
        binding.viewPager.setCurrentItem(position, false)
    }
}
