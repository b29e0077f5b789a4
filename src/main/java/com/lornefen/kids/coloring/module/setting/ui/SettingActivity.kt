/*
 * Runs the settings screen. It fills the title, a fixed version label and two toggles from stored
 * preferences, then sends every tap through one click handler that compares the tapped view with
 * the bound views. The vibration and music toggles each flip the drawn switch and write the new
 * value back under the same key that initViews read, so the stored value and the switch stay in
 * step. The other rows open the rate dialog, the feedback screen or a web page, and most taps log
 * a click event for "page_setting".
 */
package com.lornefen.kids.coloring.module.setting.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import app.analytics.EventTracker.INSTANCE as EventTracker
import app.coloring.query.PayloadDispatcher
import app.storage.KeyValueStore
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.common.base.BaseActivity
import com.lornefen.kids.coloring.databinding.ActivitySettingBinding
import dialog.RateDialog
import app.util.ClickBinder
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    /**
     * Created on the first rate tap and reused after that, so repeated taps share one dialog
     * instance.
     */
    private var rateDialog: RateDialog? = null

    override fun initViews(savedInstanceState: Bundle?) {
        EventTracker.logPageView("page_setting", emptyMap())
        binding.titleBinding.titleText.text = getString(R.string.personal_center)
        binding.textFive.text = getString(R.string.version, "0.1.3")
        // Both toggles default to on when nothing has been stored under their key yet.
        binding.switchFirst.setOn(KeyValueStore.getBoolean("vibration_on", true))
        binding.switchSecond.setOn(KeyValueStore.getBoolean("music_open", true))
        binding.scrollView.setOnScrollChangeListener(PayloadDispatcher(this));
    }

    override fun onPostCreate() {
        ClickBinder.bind(
            binding.titleBinding.titleIcon,
            binding.switchFirst,
            binding.switchSecond,
            binding.iconThree,
            binding.textThree,
            binding.iconFour,
            binding.iconOne,
            binding.textOne,
            binding.iconFive,
            binding.iconTwo,
            binding.textTwo,
            binding.iconSix,
            binding.iconEight,
            binding.textFour,
            binding.iconSeven
        ) {
            // Each row binds an icon, a label and a second icon to the same action, which is why
            // the branches below test three views at once.
            if (it == binding.titleBinding.titleIcon) {
                finish()
            } else if (it == binding.switchFirst) {
                // The state is read before flipping, so open is the old value and !open is the
                // value just saved: a switch that was off gives open false and stores true.
                val open = binding.switchFirst.on
                binding.switchFirst.setOn(!open)
                KeyValueStore.putBoolean("vibration_on", !open)
                // Vibrates only when the toggle has just been turned on, as a short haptic sample;
                // turning it off stays silent.
                if (!open) {
                    val context: Context = this
                    var hasVibrator = false
                    var mVibrator: Vibrator? = null
                    var mAmplitudeControl = false
                    // 没有震动权限时不震动
                    if (context.checkCallingOrSelfPermission("android.permission.VIBRATE") != PackageManager.PERMISSION_DENIED) {
                        val vibrator = context.applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        mVibrator = vibrator
                        hasVibrator = vibrator.hasVibrator()
                        if (Build.VERSION.SDK_INT >= 26) {
                            mAmplitudeControl = vibrator.hasAmplitudeControl()
                        }
                    }
                    if (hasVibrator) {
                        try {
                            if (Build.VERSION.SDK_INT >= 26) {
                                if (mAmplitudeControl) {
                                    // 专门用来操作震动振幅的
                                    val effect = VibrationEffect.createOneShot(30, 50)
                                    mVibrator?.vibrate(effect)
                                } else {
                                    // 震动一次,时长为30ms
                                    val effect = VibrationEffect.createOneShot(30, -1)
                                    mVibrator?.vibrate(effect)
                                }
                            } else {
                                // VibrationEffect needs API 26, so older devices use the duration
                                // plus AudioAttributes overload.
                                mVibrator?.vibrate(
                                    30,
                                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                                        .build()
                                )
                            }
                        } catch (e: Exception) {
                            // A failing vibrator call is recorded to Crashlytics instead of
                            // crashing the screen, and the click event below is still logged.
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }
                //统计事件
                EventTracker.logClick("page_setting", "pos_vibration", emptyMap());
            } else if (it == binding.switchSecond) {
                val open = binding.switchSecond.on
                binding.switchSecond.setOn(!open)
                KeyValueStore.putBoolean("music_open", !open)
            } else if (it == binding.iconThree || it == binding.textThree || it == binding.iconFour) {
                //Rate us
                if (rateDialog == null) {
                    rateDialog = RateDialog()
                }
                // Checking isDialogShowing stops a fast double tap from showing the same fragment
                // dialog twice.
                if (!rateDialog!!.isDialogShowing()) {
                    rateDialog!!.show(supportFragmentManager, "")
                }
                //统计事件
                EventTracker.logClick("page_setting", "pos_rate", emptyMap());
            } else if (it == binding.iconOne || it == binding.textOne || it == binding.iconFive) {
                // feedback
                startActivity(Intent(this, FeedbackActivity::class.java))
                //统计事件
                EventTracker.logClick("page_setting", "pos_feedback", emptyMap());
            } else if (it == binding.iconTwo || it == binding.textTwo || it == binding.iconSix) {
                //privacy policy
                WebViewActivity.start(
                    this,
                    "https://policies.example/privacy-policy",
                    getString(R.string.privacy_policy)
                )
                //统计事件
                EventTracker.logClick("page_setting", "pos_privacy", emptyMap());
            } else if (it == binding.iconEight || it == binding.textFour || it == binding.iconSeven) {
                //Terms Of Service
                WebViewActivity.start(
                    this,
                    "https://policies.example/terms-of-service",
                    getString(R.string.term_of_service)
                )
                //统计事件
                EventTracker.logClick("page_setting", "pos_tos", emptyMap());
            }
        }
    }
}
