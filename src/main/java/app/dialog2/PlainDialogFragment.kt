/*
 * Shows a fixed layout resource in a modal MaterialDialog that back press and outside taps cannot
 * close, with a set background and a lifetime tied to this fragment. The dialog is already shown
 * when createDialog returns it.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BaseDialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

class PlainDialogFragment : BaseDialogFragment() {

    override fun createDialog(): Dialog {
        val builder = MaterialDialog(
            requireContext(),
            ModalDialog
        )
        builder.customView(
            viewRes = 2131558527,
            scrollable = false,
            noVerticalPadding = true,
            horizontalPadding = false
        )
        builder.cancelable(false)
        builder.view.setBackgroundResource(2131100321)
        builder.lifecycleOwner(this)
        builder.show()
        return builder
    }



    /**
     * Left empty, so the layout gets no data or click handling from this class.
     */
    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {

    }
}
