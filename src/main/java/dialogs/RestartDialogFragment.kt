/*
 * Shows a modal MaterialDialog that the user cannot cancel, optionally restyled for a restarting
 * state, and reports one button choice back through callback. createDialog inflates the binding
 * and builds the dialog. inflateContent swaps the image, both texts and one button background when
 * restarting is true. onContentReady wires two click targets: one only closes the dialog, the
 * other closes it and reports result code 1.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.ui.base.BaseDialogFragment
import app.util.ClickBinder
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.lornefen.kids.coloring.databinding.DialogRestartBinding

class RestartDialogFragment : BaseDialogFragment() {
    lateinit var binding: DialogRestartBinding
    /**
     * Read only in inflateContent, so set it before the view is built, or the default look is kept.
     */
    var restarting = false

    override fun createDialog(): Dialog {
        // inflateContent and onContentReady read binding, which is only assigned here.
        binding = DialogRestartBinding.inflate(layoutInflater)
        val dialog = MaterialDialog(requireContext(), ModalDialog)
        dialog.customView(
            view = binding.root,
            scrollable = false,
            noVerticalPadding = true,
            horizontalPadding = false
        )
        // Back press and outside touches do not close the dialog, so the user leaves it through
        // the buttons.
        dialog.cancelable(false)
        dialog.view.setBackgroundResource(2131100321)
        // Ties the dialog to this fragment's lifecycle, so the library dismisses it when the
        // fragment is destroyed.
        dialog.lifecycleOwner(this)
        dialog.show()
        return dialog
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // Switch image, texts and button look for the restarting state
        if (restarting) {
            binding.imageView.setImageResource(2131689510)
            binding.tips.setText(requireContext().getResources().getString(2131951712))
            binding.tips.setTextColor(
                ResourcesCompat.getColor(
                    this@RestartDialogFragment.resources,
                    2131099743,
                    null
                )
            )
            binding.tips2.setText(requireContext().getResources().getString(2131951711))
            binding.blView2.setBackgroundResource(2131230941)
        }
    }

    override fun onContentReady() {
        // Both views share one listener, and the branch is chosen by the id of the view that was
        // clicked.
        ClickBinder.bind(binding.blView1, binding.blView2) { v ->
            when (v.id) {
                2131361909 -> {
                    // Any exception thrown by dismiss is swallowed, so a failed dismiss never
                    // crashes the click.
                    try {
                        dismiss()
                    } catch (e: Exception) {
                    }
                }

                2131361911 -> {
                    try {
                        dismiss()
                    } catch (e: Exception) {}
                    // Runs even if dismiss threw, since that exception was caught above, and
                    // passes result code 1 with an empty second argument.
                    callback?.onResult(1, "")
                }

                else -> Unit
            }
        }
    }
}
