package app.ui.dialog

import android.app.Dialog
import android.view.ViewGroup
import app.dialog.ThemedDialogBuilder
import app.dialog.custom.customView
import app.dialog.lifecycle.bindLifecycle
import app.dialog.sheet.BottomSheetStyle
import app.dialog.sheet.animatePeekHeight
import app.ui.base.BaseDialogFragment
import app.util.getDialogPeekHeight
import com.afollestad.materialdialogs.LayoutMode
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.common.base.DialogStyleContainer
import kotlin.math.min

/**
 * Base for dialogs shown as a rounded bottom sheet holding a container styled by
 * getContainerStyle(), with a peek height from getDialogPeekHeight().
 */
abstract class PeekBottomSheetFragment : BaseDialogFragment() {
    lateinit var sheetDialog: ThemedDialogBuilder

    override fun createDialog(): Dialog {
        lateinit var dialog: ThemedDialogBuilder
        lateinit var container: ViewGroup
        val context = requireContext()
        container = DialogStyleContainer(context, getContainerStyle()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog = ThemedDialogBuilder(context, BottomSheetStyle(LayoutMode.WRAP_CONTENT))
        dialog.customView(view = container, scrollable = false, noVerticalPadding = true, horizontalPadding = false)
        val cornerRadiusRes: Int? = R.dimen.dialog_rounded_radius
        if (cornerRadiusRes == null) {
            throw IllegalArgumentException("cornerRadius: You must specify a resource ID or literal value")
        }
        dialog.cornerRadius = dialog.windowContext.resources.getDimension(cornerRadiusRes)
        dialog.refreshBackground()
        val peekHeight = getDialogPeekHeight()
        val bottomSheet = dialog.behavior as? BottomSheetStyle ?:
        throw IllegalStateException("This dialog is not a bottom sheet dialog.")
        val peek =
            peekHeight
                ?: throw IllegalArgumentException("setPeekHeight: You must specify a resource ID or literal value")
        // Ensure peek isn't bigger than the max bottom sheet size.
        val max = bottomSheet.maxPeekHeight
        // A maxPeekHeight of zero or less means no cap; otherwise the smaller value wins, e.g. max
        // 600 and peek 900 gives 600.
        val finalPeek = if (max > 0) min(max, peek) else peek
        if (finalPeek <= 0) throw IllegalArgumentException("Peek height must be > 0.")
        bottomSheet.peekHeight = finalPeek

        val sheetBehavior = bottomSheet.sheetBehavior
        // A sheet already on screen animates to the new peek over 250 ms; otherwise the height is
        // set directly before show().
        if (dialog.isShowing) {
            sheetBehavior?.let { animatePeekHeight(it, dialog.dialogLayout, it.z(), finalPeek, 250) {} }
        } else {
            sheetBehavior!!.C(finalPeek)
        }

        dialog.bindLifecycle(this)
        dialog.show()
        // sheetDialog is assigned only after show(), so reading it earlier throws for an
        // uninitialized lateinit.
        this.sheetDialog = dialog
        return dialog
    }

    override fun shouldAnimateWindow(): Boolean {
        return false
    }

    abstract fun getContainerStyle(): Int

}
