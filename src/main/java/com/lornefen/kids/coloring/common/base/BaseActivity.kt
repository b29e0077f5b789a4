/*
 * Makes each screen edge-to-edge and immersive, inflates its view binding from the generic type,
 * and hands setup to subclasses. onCreate styles the window before super.onCreate, then sets
 * binding and content, calls initViews, registers with the default EventBus when usesEventBus is
 * true, and finally calls onPostCreate; onDestroy unregisters under the same check.
 * onWindowFocusChanged reapplies the fullscreen and hide-navigation flags each time focus returns.
 */
package com.lornefen.kids.coloring.common.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import androidx.viewbinding.ViewBinding

import app.util.StatusBarHelper

import com.lornefen.kids.coloring.common.R
import com.lornefen.kids.coloring.common.viewbinding.inflateBindingWithGeneric

import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<T : ViewBinding>() : AppCompatActivity() {

    /**
     * Set in onCreate before initViews, so subclasses may read it from initViews on; any earlier
     * access throws because it is lateinit.
     */
    lateinit var binding: T

    constructor(first: Int, second: Int) : this()

    /**
     * True until the activity starts finishing or is destroyed, so callbacks can check it before
     * touching views.
     */
    fun isActive() =
        !(isFinishing || isDestroyed)

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarHelper.setup(this@BaseActivity, true)
        val statusBarColor = resources.getColor(R.color.transparent)
        val window = window
        val SYSTEM_UI_FLAG_LAYOUT_STABLE = 0x00000100
        val SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN = 0x00000400
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        val targetView = window.decorView as ViewGroup
        // A view already tagged TAG_STATUS_BAR is reused and shown again, so repeated setup on the
        // same decor view does not stack a second bar.
        val tagView = targetView.findViewWithTag<View>("TAG_STATUS_BAR")
        if (tagView != null) {
            if (tagView.visibility == View.GONE) {
                tagView.visibility = View.VISIBLE
            }
            tagView.setBackgroundColor(statusBarColor)
        } else {
            // Otherwise a full-width view as tall as the status bar is added to the decor view
            // with the same tag.
            val statusBarView = View(window.context)
            statusBarView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarHelper.getStatusBarHeight()
            )
            statusBarView.setBackgroundColor(statusBarColor)
            statusBarView.tag = "TAG_STATUS_BAR"
            targetView.addView(statusBarView)
        }
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // This assignment replaces, rather than ORs into, the visibility set above, leaving only
        // these flags in force.
        window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏虚拟按键
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        super.onCreate(savedInstanceState)

        val layoutInflater = layoutInflater
        binding = inflateBindingWithGeneric(layoutInflater)
        setContentView(binding.root)
        initViews(savedInstanceState)

        // The isRegistered check keeps a second registration from throwing if this path runs again
        // for the same instance.
        if (usesEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
        onPostCreate()
    }

    abstract fun initViews(savedInstanceState: Bundle?)

    /**
     * Off by default; MainActivity and any other subscriber override this to opt in.
     */
    open fun usesEventBus() = false

    /**
     * Runs last in onCreate, after the views are built and any EventBus registration is done.
     */
    open fun onPostCreate() {}

    override fun onDestroy() {
        super.onDestroy()
        if (usesEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Same flags as at the end of window setup in onCreate, applied again on each gain of
            // focus.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏虚拟按键
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }
}
