/*
 * Shows a leave prompt built on MaterialDialog with a custom bound layout, and shows percent in
 * its tip text. Each of the two buttons reports a result code through callback and then dismisses
 * the dialog. binding is only assigned in createDialog, so inflateContent and onContentReady throw
 * an uninitialized-property error if they run before it.
 */
package app.dialog3

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BaseDialogFragment
import app.ui.base.DimenUtils
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.databinding.DialogLeaveBinding
import com.afollestad.materialdialogs.MaterialDialog
import app.dialog.DialogCallback
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import app.util.StringResources
import app.util.ClickBinder
import com.afollestad.materialdialogs.customview.customView

class LeaveDialog : BaseDialogFragment() {

    private lateinit var binding: DialogLeaveBinding
    private lateinit var materialDialog: MaterialDialog
    /**
     * Only read when inflateContent fills the tip, so it must be set before that; a value of 75
     * shows as "75%".
     */
    var percent = 0

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        binding.tips.text = StringResources.getString(R.string.go_leave_tip, "$percent%")
    }

    override fun createDialog(): Dialog {
        val paddingSafeArea = DimenUtils.getDimen(R.dimen.value_40)
        binding = DialogLeaveBinding.inflate(layoutInflater)
        materialDialog = MaterialDialog(requireContext(), LeaveDialogStyle(paddingSafeArea.toInt()))
        materialDialog.customView(
            view = binding.root,
            scrollable = false,
            noVerticalPadding = true,
            horizontalPadding = false
        )
        // The background is set on both the content view and the window, so both get the same
        // shape.
        materialDialog.view.setBackgroundResource(R.drawable.bg_dialog_20dp)
        materialDialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_20dp)
        // Ties the dialog to this fragment's lifecycle, so it is dismissed when the fragment is
        // destroyed.
        materialDialog.lifecycleOwner(this)
        materialDialog.show()
        // Touches outside and the back key do not cancel the dialog, which leaves the buttons as
        // the usual way out.
        materialDialog.cancelable(false)
        materialDialog.setOnKeyListener(BackKeyConsumer.instance)
        return materialDialog
    }

    class LeaveDialogStyle(paddingSafeArea: Int) : DialogCallback(paddingSafeArea, 0)

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onContentReady() {
        // get_efforts reports DEFAULT_CODE (0), exit reports 1.
        ClickBinder.bind(binding.exit, binding.getEfforts) {
            when (it.id) {
                R.id.get_efforts -> {
                    callback?.onResult(DEFAULT_CODE, "")
                }
                R.id.exit -> {
                    callback?.onResult(1, "")
                }
                // Clicks from other views leave the dialog open
                else -> return@bind
            }
            // The result has already been delivered, so a failing dismiss is ignored and does not
            // undo it.
            try {
                dismiss()
            } catch (ignore: Exception) {
            }
        }
    }
}
