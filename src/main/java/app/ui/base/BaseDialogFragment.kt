/*
 * Base dialog fragment whose subclass supplies the Dialog and fills in the content. onCreateView
 * runs inflateContent, applies the dialog animation style when shouldAnimateWindow allows, calls
 * onContentReady, and then returns the parent's view. show, dismiss and onDismiss catch any
 * Exception from the parent, so failures are printed or dropped instead of propagating. Lifecycle
 * callbacks are forwarded to FragmentTrackHelper.
 */
package app.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.lornefen.kids.coloring.common.R
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

abstract class BaseDialogFragment : DialogFragment() {
    /**
     * Held for subclasses or callers; this class never calls it.
     */
    var callback: ResultCallback? = null

    abstract fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    )

    abstract fun createDialog(): Dialog

    open fun onContentReady() = Unit

    open fun shouldAnimateWindow(): Boolean = true

    fun isFragmentActive(): Boolean {
        return activity?.let {
            // This returns false when no activity is attached.
            !it.isFinishing && !it.isDestroyed && !isDetached
        } ?: false
    }

    fun isDialogShowing(): Boolean {
        // A null dialog counts as not showing.
        return dialog?.isShowing == true
    }

    /**
     * DialogFragment creates the dialog before onCreateView, which is why onCreateView can reach
     * dialog's window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflateContent(inflater, container, savedInstanceState)
        if (shouldAnimateWindow()) {
            dialog?.window?.setWindowAnimations(R.style.dialog_animation)
        }
        onContentReady()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            // The exception is printed, and show returns normally without the dialog appearing.
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        try {
            // Errors from dismissing are dropped, so repeated or late dismiss calls do not throw.
            super.dismiss()
        } catch (ignored: Exception) {
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        try {
            super.onDismiss(dialog)
        } catch (ignored: Exception) {
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * This is a fun interface, so callback can be set with a lambda taking the code and message.
     */
    fun interface ResultCallback {
        fun onResult(code: Int, message: String)
    }
}
