/*
 * Base fragment that inflates a ViewBinding chosen from the subclass's generic type, then runs
 * initView and initData once the view exists. The resumed and destroyed flags track lifecycle
 * state for isViewAlive. An optional EventBus subscription opens in onViewCreated and closes in
 * onDestroy. Lifecycle callbacks are also reported to FragmentTrackHelper.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding


import com.lornefen.kids.coloring.common.viewbinding.inflateBindingWithGeneric
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

import org.greenrobot.eventbus.EventBus

abstract class BaseBindingFragment<T : ViewBinding>(@LayoutRes layoutResId: Int = 0) : Fragment() {
    var resumed = false
    /**
     * This is assigned in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    /**
     * It starts true, so isViewAlive reports false until onCreateView runs.
     */
    var destroyed = true


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBindingWithGeneric(layoutInflater, container, false)
        destroyed = false
        return binding.root
    }

    abstract fun initView()

    open fun initData() {

    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        destroyed = false
        // The isRegistered check stops a second onViewCreated on the same instance from
        // registering twice.
        if (usesEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // initView runs before initData, so data loading can rely on views that are already set
        // up.
        this.initView()
        this.initData()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Off by default; DailyPicFragment and the other subscribers override this to subscribe.
     */
    open fun usesEventBus(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()

        destroyed = true
        // Unregistering happens in onDestroy rather than when the view is torn down, so the
        // subscription spans the whole fragment lifetime.
        if (usesEventBus() && EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    fun isViewAlive(): Boolean {
        // activity is checked first so requireActivity cannot throw; destroyed covers the time
        // after onDestroy while the activity is still alive.
        return activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed && isAdded && !destroyed
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding the fragment marks it not resumed even though onPause is not called.
        resumed = !hidden
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        resumed = false
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        resumed = true
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
