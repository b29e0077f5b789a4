package app.ui.dialog

import android.app.Dialog
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import app.ui.base.BaseDialogFragment
import app.util.getDialogPeekHeight
import com.afollestad.materialdialogs.LayoutMode
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.common.base.DialogStyleContainer
import kotlin.math.min

/**
 * Base for dialog fragments shown as a bottom sheet. createDialog wraps a container styled by
 * getContainerStyle in a wrap-content sheet with rounded corners and a peek height. It shows the
 * dialog before returning it and keeps it in sheetDialog.
 */
abstract class PeekBottomSheetFragment : BaseDialogFragment() {
    /**
     * Assigned only at the end of createDialog, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sheetDialog: MaterialDialog

    override fun createDialog(): Dialog {
        lateinit var dialog: MaterialDialog
        lateinit var container: ViewGroup
        val context = requireContext()
        // The container fills the sheet width and wraps its content height. It is attached without
        // scrolling or added padding.
        container = DialogStyleContainer(context, getContainerStyle()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        dialog.customView(view = container, scrollable = false, noVerticalPadding = true, horizontalPadding = false)
        val cornerRadiusRes: Int? = R.dimen.dialog_rounded_radius
        if (cornerRadiusRes == null) {
            throw IllegalArgumentException("cornerRadius: You must specify a resource ID or literal value")
        }
        dialog.cornerRadius(res = cornerRadiusRes)
        val peekHeight = getDialogPeekHeight()
        val bottomSheet = dialog.dialogBehavior as? BottomSheet ?:
        throw IllegalStateException("This dialog is not a bottom sheet dialog.")
        // If getDialogPeekHeight yields null, creating the dialog fails with
        // IllegalArgumentException instead of showing a sheet.
        val peek =
            peekHeight
                ?: throw IllegalArgumentException("setPeekHeight: You must specify a resource ID or literal value")
        // The library caps the peek at the sheet's maximum and animates it if the sheet is already
        // on screen.
        dialog.setPeekHeight(literal = peek)

        // Ties the dialog to this fragment's lifecycle, so the library dismisses it when the
        // fragment is destroyed.
        dialog.lifecycleOwner(this)
        dialog.show()
        this.sheetDialog = dialog
        return dialog
    }

    override fun shouldAnimateWindow(): Boolean {
        return false
    }

    abstract fun getContainerStyle(): Int

}
