package app.dialog

import android.content.Context
import android.view.ViewGroup
import android.view.Window
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.internal.main.DialogLayout

/**
 * The app's dialog style: laid out as the library's ModalDialog, but the window spans the screen
 * width, less horizontalPadding on the left and right and verticalPadding above and below.
 */
open class DialogCallback(
    private val horizontalPadding: Int,
    private val verticalPadding: Int
) : DialogBehavior by ModalDialog {

    override fun setWindowConstraints(context: Context, window: Window, view: DialogLayout, maxWidth: Int?) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.decorView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }
}
