/*
 * Shows a centered modal rate prompt with a cancel and a confirm button, built on a
 * MaterialDialog. createDialog builds, shows and stores the dialog, and inflateContent then reads
 * its custom view, so createDialog must run first. Confirm opens this app's store listing, closes
 * the prompt and logs a click event; cancel only closes the prompt.
 */
package dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.analytics.EventTracker
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import app.ui.base.BaseDialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lornefen.kids.coloring.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RateDialog @JvmOverloads constructor() :  BaseDialogFragment(), View.OnClickListener {


    /**
     * Assigned in createDialog; because it is lateinit, reading it before then throws.
     */
    lateinit var materialDialog: MaterialDialog

    override fun createDialog(): Dialog {
        var themedDialog: MaterialDialog = MaterialDialog(requireContext(), ModalDialog)
        themedDialog.customView(R.layout.layout_dialog_rate, null as View?, false, true, false, false)
        themedDialog.cancelOnTouchOutside(false)
        themedDialog.view.setBackgroundResource(R.drawable.bg_10dp_white)

        themedDialog.lifecycleOwner(this)
        themedDialog.show()

        materialDialog = themedDialog

        // Returns the dialog, already shown, as this fragment's dialog.
        return materialDialog
    }


    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        var view = materialDialog.getCustomView()

        // The !! asserts that both buttons exist in the custom layout, so a missing id fails here
        // with a NullPointerException.
        view.findViewById<ImageView>(R.id.btn_cancel)!!.setOnClickListener(this)
        view.findViewById<TextView>(R.id.btn_confirm)!!.setOnClickListener(this)

        // The width is the screen width minus 40dp and the height wraps the content. For example,
        // a 1080 px screen at density 3 gives 1080 - 120 = 960 px.
        dialog?.window?.setLayout(
            ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog?.window?.attributes?.gravity = Gravity.CENTER
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_cancel -> {
                try {
                    this.dismiss()
                } catch (e: Exception) {
                }


            }

            R.id.btn_confirm -> {
                val context = requireContext()
                val packageString: String = "com.android.vending"
                // Tries the market: scheme in the Play Store app first. If that throws (no store
                // app), it falls back to the https store page. A failure of both is ignored.
                try {
                    // With a null package name nothing is launched and the https fallback is never
                    // reached, because no exception is thrown.
                    if (context.packageName != null) {
                        val uri: Uri =
                            Uri.parse("market://details?id=" + context.packageName)
                        val goToMarket = Intent(
                            Intent.ACTION_VIEW,
                            uri
                        )
                        goToMarket.setPackage(packageString)
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(goToMarket)
                    }
                } catch (e: Exception) {
                    try {
                        val uri: Uri =
                            Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                        val goToMarket = Intent(
                            Intent.ACTION_VIEW,
                            uri
                        )
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(goToMarket)
                    } catch (e: Exception) {
                    }
                }

                // The prompt closes after either launch attempt, whether or not the launch
                // succeeded.
                try {
                    this.dismiss()
                } catch (e: Exception) {
                }

                // Logged only on confirm, after the dismiss call.
                EventTracker.INSTANCE.logClick(
                    "page_setting",
                    "pos_rate_comfirm",
                    emptyMap<String, Any>()
                )

            }

            else -> {

            }
        }
        // Tracking runs for every click, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }




}
