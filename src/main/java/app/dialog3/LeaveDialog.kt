package app.dialog3

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BaseDialogFragment
import app.ui.base.DimenUtils
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.databinding.DialogLeaveBinding
import app.dialog.ThemedDialogBuilder
import dialog.ThemedDialogStyle
import listener.DialogListenerHelper
import app.util.StringResources
import util.ClickBinder
import app.view.DialogContentUtils

class LeaveDialog : BaseDialogFragment() {

    private lateinit var binding: DialogLeaveBinding
    private lateinit var materialDialog: ThemedDialogBuilder
    var percent = 0

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        // percent must be set before content is built; 45 is shown as "45%".
        binding.textView.text = StringResources.getString(R.string.go_leave_tip, "$percent%")
    }

    /**
     * binding is created here and read by inflateContent and onContentReady, so those fail if they
     * run before this method.
     */
    override fun createDialog(): Dialog {
        val paddingSafeArea = DimenUtils.getDimen(R.dimen.value_40)
        binding = DialogLeaveBinding.inflate(layoutInflater)
        materialDialog = ThemedDialogBuilder(requireContext(), LeaveDialogStyle(paddingSafeArea.toInt()))
        DialogContentUtils.setContent(
            materialDialog,
            view = binding.root,
            scrollable = false,
            noVerticalPadding = true,
            hasPadding = false
        )
        materialDialog.contentView.setBackgroundResource(R.drawable.bg_dialog_20dp)
        materialDialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_20dp)
        DialogListenerHelper.attach(materialDialog, this)
        materialDialog.show()
        // Not cancelable and back key handled, so the dialog is meant to close through the two
        // buttons.
        materialDialog.cancelable(false)
        materialDialog.setOnKeyListener(BackKeyConsumer.instance)
        return materialDialog
    }

    class LeaveDialogStyle(paddingSafeArea: Int) : ThemedDialogStyle(paddingSafeArea, 0)

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onContentReady() {
        // first_bl_text_view reports DEFAULT_CODE (0), second_bl_text_view reports 1.
        ClickBinder.bind(binding.secondBlTextView, binding.firstBlTextView) {
            when (it.id) {
                R.id.first_bl_text_view -> {
                    callback?.onResult(DEFAULT_CODE, "")
                }
                R.id.second_bl_text_view -> {
                    callback?.onResult(1, "")
                }
                // Clicks from other views leave the dialog open
                else -> return@bind
            }
            // Dismiss only after the result is reported; exceptions from dismiss are swallowed.
            try {
                dismiss()
            } catch (ignore: Exception) {
            }
        }
    }
}
