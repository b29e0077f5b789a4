/*
 * Prepares app-wide resources while the splash animation plays. On IO it builds one shared
 * SoundPool in SoundPoolHolder, queues every feedback sound and stores each returned id by name.
 * On the main thread it configures Firebase Remote Config and starts a fetch whose outcome lands
 * in onFinished. When the Lottie animation ends and the activity is still active, r0_2 is posted
 * with a 600 ms delay, and finish uses a fade transition.
 */
package com.lornefen.kids.coloring.module.splash.ui

import android.animation.Animator
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import androidx.appcompat.widget.r0_2
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.Utils
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.common.base.BaseActivity
import com.lornefen.kids.coloring.databinding.ActivitySplashBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import w4.SoundLoadListener
import w4.SoundPoolHolder
import app.remoteconfig.ActionDispatcher
import app.remoteconfig.RewardConfig

class SplashActivity : BaseActivity<ActivitySplashBinding>(), RewardConfig.BoolCallback {
    /**
     * Starts false and flips to true only when the fetch reports success; nothing in this class
     * sets it back to false.
     */
    var ready = AtomicBoolean(false)
    override fun initViews(savedInstanceState: Bundle?) {
        // Sound setup runs on the IO dispatcher so loading doesn't block the UI, and
        // lifecycleScope cancels it if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            SoundPoolHolder.soundPool = SoundPool.Builder()
                .setAudioAttributes(attributes)
                .setMaxStreams(10)
                .build()
            val application = Utils.getApp()
            // Preload the feedback sounds, keyed by the name used for playback
            SoundPoolHolder.soundIds.apply {
                // load returns an id at once while decoding goes on in the background, so an id
                // can be played only after the load-complete listener reports it; every sound is
                // loaded with priority 1.
                put("good", SoundPoolHolder.soundPool.load(application, 2131886090, 1))
                put("great", SoundPoolHolder.soundPool.load(application, 2131886091, 1))
                put("wow", SoundPoolHolder.soundPool.load(application, 2131886094, 1))
                put("aha", SoundPoolHolder.soundPool.load(application, 2131886080, 1))
                put("yeah", SoundPoolHolder.soundPool.load(application, 2131886095, 1))
                put("excellent", SoundPoolHolder.soundPool.load(application, 2131886084, 1))
                put("fantastic", SoundPoolHolder.soundPool.load(application, 2131886085, 1))
                put("finish", SoundPoolHolder.soundPool.load(application, 2131886088, 1))
                put("clickbtn", SoundPoolHolder.soundPool.load(application, 2131886082, 1))
            }
            SoundPoolHolder.soundPool.setOnLoadCompleteListener(SoundLoadListener)
        }
        val remote = FirebaseRemoteConfig.getInstance()
        // With a 3600 s minimum interval, a fetch made within an hour of the last successful one
        // is answered from the cache.
        remote.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
        )
        // Getters return these defaults until fetched values are activated.
        remote.setDefaultsAsync(R.xml.default_remote_config)
        // This activity is passed as the RewardConfig.BoolCallback that receives the fetch
        // outcome.
        remote.fetchAndActivate().addOnCompleteListener(ActionDispatcher(remote, this))
        binding.lottieView.apply {

            addAnimatorListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Posts only if the activity is still active when the animation ends, and the
                    // 600 ms delay counts from that moment.
                    if(isActive()){
                        binding.lottieView.postDelayed(r0_2(this@SplashActivity), 600)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }
    }

    override fun onFinished(result: Boolean) {
        // A false outcome leaves ready as it was.
        if (result) {
            ready.set(true)
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the fade pair replaces the default exit transition.
        overridePendingTransition(R.anim.alpha_fade_in, R.anim.alpha_fade_out)
    }
}
