package com.lornefen.kids.coloring.base

import android.app.Application
import android.content.Context

import api.ApiRequest

import app.alarm.NotificationScheduler
import app.analytics.EventTracker
import app.analytics2.ActivityTracker
import app.storage.BoxStoreHolder

import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import com.lornefen.kids.coloring.R

import t4.KeepAliveTask


/**
 * The app's Application: holds the context the app's classes read and sets up what start-up needs.
 */
class ColorApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = this
        Utils.init(this)
        BoxStoreHolder.init(this)
        ApiRequest.baseUrl = getString(R.string.api_base_url)
        EventTracker.firebase.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        registerActivityLifecycleCallbacks(ActivityTracker())
        // NotifyReceiver re-arms the daily reminder each time it fires; the first one is armed here.
        NotificationScheduler().scheduleNotification(this, 5, false)
        // StartupTask.initTrackingTask's step: the keep-alive work service.
        KeepAliveTask.start()
    }

    companion object {
        @JvmField
        var instance: ColorApplication? = null

        @JvmField
        var appContext: Context? = null
    }
}
