/*
 * Shows a modal MaterialDialog that the user cannot cancel, previews one coloring entry, and turns
 * a button press into a result code for callback. createDialog inflates the binding and builds the
 * dialog. When coloring is set, inflateContent loads the entry's thumbnail and picks the preview's
 * aspect ratio from its width and height. onContentReady binds four click targets to one handler:
 * one id only closes the dialog, while the other three close it and report codes 0, 2 and 1.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.coloring.thumbnailUri
import app.imageload.loadImg
import app.ui.base.BaseDialogFragment
import app.util.ClickBinder
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.lornefen.kids.coloring.databinding.DialogWorkBinding
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity

class WorkDialogFragment : BaseDialogFragment() {
    lateinit var binding: DialogWorkBinding
    /**
     * Read only in inflateContent; if it is still null there, no thumbnail is loaded and the
     * preview keeps its layout ratio.
     */
    var coloring: ColoringEntity? = null

    override fun createDialog(): Dialog {
        binding = DialogWorkBinding.inflate(layoutInflater)
        val dialog = MaterialDialog(requireContext(), ModalDialog)
        dialog.customView(
            view = binding.root,
            scrollable = false,
            noVerticalPadding = true,
            horizontalPadding = false
        )
        dialog.cancelable(false)
        dialog.view.setBackgroundResource(2131100321)
        dialog.lifecycleOwner(this)
        dialog.show()
        return dialog
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        if (coloring != null) {
            binding.imageFilterView.loadImg {
                // coloring is a mutable property, so Kotlin cannot smart-cast it after the null
                // check, and !! is needed here.
                model = coloring!!.thumbnailUri
            }

            // Square pictures get 1:1, all others 2:3
            val layoutParams = binding.imageFilterView.layoutParams as ConstraintLayout.LayoutParams
            // A 600 by 900 entry gets "2:3", and so does a 900 by 600 one; only equal sides, such
            // as 800 by 800, give "1:1".
            layoutParams.dimensionRatio = if (coloring!!.width != coloring!!.height) "2:3" else "1:1"
            // Assigning the params back makes the view request a new layout, so the changed ratio
            // takes effect.
            binding.imageFilterView.layoutParams = layoutParams
        }
    }

    override fun onContentReady() {
        ClickBinder.bind(
            binding.firstImageView,
            binding.firstBlView,
            binding.thirdBlView,
            binding.secondBlView
        ) { view ->
            when (view.id) {
                2131362118 -> {
                    try {
                        dismiss()
                    } catch (e: Exception) {
                    }
                }

                2131361917 -> {
                    try {
                        dismiss()
                    } catch (e: Exception) {
                    }
                    // Reports code 0 after closing; an exception from dismiss does not stop this
                    // call.
                    callback?.onResult(0, "")
                }
                2131361912 -> {
                    try {
                        dismiss()
                    } catch (e: Exception) {}
                    // Code 2 for this target, again sent only after dismiss has been attempted.
                    callback?.onResult(2, "")
                }
                2131361914 -> {
                    try {
                        dismiss()
                    } catch (e: Exception) {}
                    // Code 1 for the last target; ids not listed fall through to the no-op branch.
                    callback?.onResult(1, "")
                }
                else -> Unit
            }
        }
    }
}
