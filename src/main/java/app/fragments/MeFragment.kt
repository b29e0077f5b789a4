/*
 * Builds the profile tab: it fills the nickname, join date and avatar from UserManager and hosts
 * two pages in a ViewPager that two toggle buttons switch between. The check-in day count comes
 * from MissionViewModel, whose LiveData is observed by a PayloadDispatcher. The count is fetched
 * again when a CheckInEvent arrives on the main thread. Taps on the settings image and on the
 * header open SettingActivity and DailyRewardActivity, logging a click for each.
 */
package app.fragments

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import app.analytics.EventTracker
import app.coloring.query.PayloadDispatcher
import app.util.ClickBinder
import app.event.CheckInEvent
import app.home.task.MissionViewModel
import app.ui.base.BaseBindingFragment
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.databinding.FragmentMeBinding
import com.lornefen.kids.coloring.module.checkin.ui.DailyRewardActivity
import com.lornefen.kids.coloring.module.setting.ui.SettingActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserManager
import java.text.SimpleDateFormat
import java.util.Date

class MeFragment : BaseBindingFragment<FragmentMeBinding>() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    private val viewModel: MissionViewModel by viewModels()

    override fun usesEventBus(): Boolean = true

    override fun initView() {
        // The count requested just below is delivered to a PayloadDispatcher built with this
        // fragment.
        viewModel.checkInCountLiveData.observe(
            this,
            PayloadDispatcher(this)
        )
        viewModel.getCheckInCountDays()

        binding.secondTextView.text = UserManager.getUserInfo().nickName
        // createTime is read as milliseconds since the epoch and shown in yyyy-MM-dd form inside
        // the joined_at string.
        binding.firstTextView.text =
            getString(
                R.string.joined_at,
                SimpleDateFormat("yyyy-MM-dd").format(Date(UserManager.getUserInfo().createTime))
            )
        // The first button starts selected, to match the pager's first page.
        binding.firstButton.isSelected = true
        // List order fixes the page indices: MyPaintingFragment is page DEFAULT_TAB (0) and
        // MyZalvaDorFragment is page 1, as the button handlers expect.
        val mFragments = listOf(
            MyPaintingFragment(),
            MyZalvaDorFragment(),
        )
        binding.viewPager.adapter = FragmentListAdapter(mFragments, this)
        binding.viewPager.registerOnPageChangeCallback(
            TabPageChangeCallback(this)
        )

        UserManager.getUserInfo().let {
            // Only sexIndex 1 replaces the avatar; any other value keeps the image from the
            // layout.
            if (it.sexIndex == 1) {
                binding.avatarImage.setImageResource(R.mipmap.ic_head_male)
            }
        }
    }

    override fun initData() {
        ClickBinder.bind(
            arrayOf<View>(
                binding.firstButton,
                binding.secondButton,
                binding.imageView,
                binding.headerLayout)
        ) {
                // A button that is already selected is ignored, so repeated taps do not set the
                // page again; selecting one button clears the other.
                when(it) {
                    binding.firstButton -> {
                        if(!binding.firstButton.isSelected) {
                            binding.firstButton.isSelected = true
                            binding.secondButton.isSelected = false
                            binding.viewPager.currentItem = DEFAULT_TAB
                        }
                    }
                    binding.secondButton -> {
                        if(!binding.secondButton.isSelected) {
                            binding.firstButton.isSelected = false
                            binding.secondButton.isSelected = true
                            binding.viewPager.currentItem = DEFAULT_TAB + 1
                        }
                    }
                    binding.imageView -> {
                        /* 跳转到设置界面 */
                        startActivity(
                            Intent(
                                activity,
                                SettingActivity::class.java
                            )
                        )
                        // The click is logged after the activity start, under the page_me page
                        // with its own position name.
                        EventTracker.INSTANCE.logClick(
                            "page_me",
                            "pos_setting",
                            emptyMap()
                        )
                    }
                    binding.headerLayout, -> {
                        /* 跳转到签到界面 */
                        startActivity(
                            Intent(
                                activity,
                                DailyRewardActivity::class.java
                            )
                        )
                        EventTracker.INSTANCE.logClick(
                            "page_me",
                            "pos_count_login",
                            emptyMap()
                        )
                    }
                }
            }
    }

    /* 埋点 */
    override fun onResume() {
        super.onResume()
        EventTracker.INSTANCE.logPageView("page_me", emptyMap())
        EventTracker.INSTANCE.trackFirebase("show_tab_me", emptyMap())
    }

    /**
     * Events that arrive after the view is gone are dropped instead of starting a fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkIn(event: CheckInEvent) {
        if(isViewAlive()) {
            viewModel.getCheckInCountDays()
        }
    }
}
