/*
 * Hosts the four-page home screen, a ViewPager2 of fragments whose page changes only through the
 * custom tab views or a SwitchTabEvent, and both paths end in selectTab, which keeps one tab
 * checked. initViews reads the launch extras for the first fragment and adjusts the last tab's
 * icons from the stored UserInfo. It also starts background history and idle work, connects
 * billing and requests the finished-mission state, whose LiveData feeds PayloadDispatcher. A
 * RefreshRedDotEvent repeats that request, and both event handlers ignore events while the
 * activity is not active.
 */
package com.lornefen.kids.coloring.module.home.ui

import android.os.Bundle
import android.os.Looper
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.billing.BillingConnectedAction
import app.billing.viewmodel.BillingViewModel
import app.coloring.query.PayloadDispatcher
import app.event.RefreshRedDotEvent
import app.event.SwitchTabEvent
import app.fragments.DailyMissionFragment
import app.fragments.DailyPicFragment
import app.fragments.MeFragment
import app.home.task.MissionViewModel
import app.log.AnimLogger
import app.zalvador.ZalvaDorFragment
import app.schedule.ScheduleIdleHandler
import app.sound.SoundPlayer
import app.storage.BoxStoreHolder
import app.storage.KeyValueStore
import app.ui.FragmentListAdapter
import app.util.ClickBinder
import billing.BillingManager
import com.lornefen.kids.coloring.common.base.BaseActivity
import com.lornefen.kids.coloring.databinding.ActivityMainBinding
import com.lornefen.kids.coloring.module.user.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserManager

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Both flags are set from the launching intent's extras only when an extra is present and stay
     * false otherwise; they are handed to the first page's fragment when the pages are built.
     */
    var isNewUser: Boolean = false
    var skipWelcome: Boolean = false

    private val homeViewModel: BillingViewModel by viewModels()
    /**
     * Its finishFlagLiveData is observed in initViews, and getFinishMission is called at startup
     * and again on every RefreshRedDotEvent.
     */
    val redDotViewModel: MissionViewModel by viewModels()

    companion object {
        const val DEFAULT_TAB = 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectGallery(event: SwitchTabEvent) {
        if (!this.isActive()) return
        selectTab(event.position)
        // selectTab has already jumped to the page without animation, so this call asks for the
        // same page again with ViewPager2's default smooth scroll.
        binding.viewPage.setCurrentItem(event.position)
    }


    override fun usesEventBus(): Boolean = true

    override fun initViews(savedInstanceState: Bundle?) {
        if (intent.hasExtra("isNewUser")) {
            isNewUser = intent.getBooleanExtra("isNewUser", false)
        }
        if (intent.hasExtra("skipWelcome")) {
            skipWelcome = intent.getBooleanExtra("skipWelcome", false)
        }
        // Runs on the IO dispatcher inside lifecycleScope, so the work is cancelled if the
        // activity is destroyed before it finishes.
        lifecycleScope.launch(Dispatchers.IO) {
            UserManager.sumHistory()
        }
        redDotViewModel.finishFlagLiveData.observe(this, PayloadDispatcher(this))
        // Order sets page positions: 0 tabComic, 1 tabDouyin, 2 tabGame, 3 tabMe.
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
        binding.viewPage.adapter = FragmentListAdapter(fragmentList, this@MainActivity)
        // Swiping is turned off, so only selectTab and SwitchTabEvent change the page.
        binding.viewPage.isUserInputEnabled = false
        // With four pages, a limit of three keeps every other page created beside the current one,
        // so switching tabs does not rebuild fragments.
        binding.viewPage.offscreenPageLimit = 3
        // Reads the first stored UserInfo; a null store or no saved record leaves the default tab
        // icons.
        val userInfo = BoxStoreHolder.store?.boxFor(UserInfo::class.java)?.query()?.build()?.findFirst()
        if (userInfo != null) {
            // UserInfoActivity stores 1 here whenever sexCheckWoMan was not checked.
            if (userInfo.sexIndex == 1) {
                // Alternate icons for the last tab
                val homeTab2 = binding.tabMe
                homeTab2.imageResId = 2131689530
                homeTab2.checkedImageResId = 2131689531
                // Updates the visible image now, choosing the checked or unchecked id to match the
                // tab's current state.
                homeTab2.avatarView.setImageResource(if (homeTab2.checked) 2131689531 else 2131689530)
            }
        }
        AnimLogger.Default.debug("startScheduleTask")
        // Added to the current thread's message queue, so ScheduleIdleHandler is called once that
        // queue has no pending messages.
        Looper.myQueue().addIdleHandler(ScheduleIdleHandler)
        // homeViewModel is passed to the action that runs after the billing connection is made.
        BillingManager.connectThen(BillingConnectedAction(homeViewModel, ""))
        redDotViewModel.getFinishMission("")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshRedDot(event: RefreshRedDotEvent) {
        if (!this.isActive()) return
        redDotViewModel.getFinishMission("")
    }


    override fun onPostCreate() {
        ClickBinder.bind(binding.tabComic, binding.tabDouyin, binding.tabGame, binding.tabMe) {
            // Click sound when the music setting is on or not stored yet
            if (KeyValueStore.getBoolean("music_open", true)) {
                SoundPlayer.play("clickbtn")
            }
            // A tap on the tab that is already checked only plays the sound; the other tabs call
            // selectTab with their page position.
            if (it === binding.tabComic) {
                if (!binding.tabComic.checked) {
                    selectTab(0)
                }
            } else if (it === binding.tabDouyin) {
                if (!binding.tabDouyin.checked) {
                    selectTab(1)
                }
            } else if (it === binding.tabGame) {
                if (!binding.tabGame.checked) {
                    selectTab(2)
                }
            } else if (it === binding.tabMe) {
                if (!binding.tabMe.checked) {
                    selectTab(3)
                }
            }
        }
    }

    /**
     * Positions 0 to 3 check one tab and uncheck the other three; any other value leaves the tabs
     * unchanged but is still passed to the ViewPager2.
     */
    fun selectTab(position: Int) {
        when (position) {
            0 -> {
                binding.tabComic.setCheck(true)
                binding.tabDouyin.setCheck(false)
                binding.tabGame.setCheck(false)
                binding.tabMe.setCheck(false)
            }

            1 -> {
                binding.tabComic.setCheck(false)
                binding.tabDouyin.setCheck(true)
                binding.tabGame.setCheck(false)
                binding.tabMe.setCheck(false)
            }

            2 -> {
                binding.tabComic.setCheck(false)
                binding.tabDouyin.setCheck(false)
                binding.tabGame.setCheck(true)
                binding.tabMe.setCheck(false)
            }

            3 -> {
                binding.tabComic.setCheck(false)
                binding.tabDouyin.setCheck(false)
                binding.tabGame.setCheck(false)
                binding.tabMe.setCheck(true)
            }
        }
        // Passing false jumps straight to the page without a scroll animation.
        binding.viewPage.setCurrentItem(position, false)
    }
}
