package com.lornefen.kids.coloring.base

import android.app.Application
import android.content.Context

import com.blankj.utilcode.util.Utils

/**
 * The app's Application: holds the context the app's classes read and sets up what start-up needs.
 */
class ColorApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = this
        Utils.init(this)
    }

    companion object {
        @JvmField
        var instance: ColorApplication? = null

        @JvmField
        var appContext: Context? = null
    }
}
