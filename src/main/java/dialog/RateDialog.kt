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
import app.dialog.DialogTheme
import app.dialog.ThemedDialogBuilder
import app.ui.base.BaseDialogFragment
import app.ui.dialog.DialogListenerHelper
import app.util.DensityUtils
import app.util.ScreenMetrics
import app.view.DialogContentUtils
import com.blankj.utilcode.util.Utils
import com.lornefen.kids.coloring.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RateDialog @JvmOverloads constructor() :  BaseDialogFragment(), View.OnClickListener {


    lateinit var materialDialog: ThemedDialogBuilder

    /**
     * Builds and shows the dialog itself and keeps it in materialDialog. inflateContent reads that
     * field, so it must run after this.
     */
    override fun createDialog(): Dialog {
        var themedDialog: ThemedDialogBuilder = ThemedDialogBuilder(requireContext(), DialogTheme)
        DialogContentUtils.setViewContent(themedDialog, R.layout.layout_dialog_rate, null as View?, false, true, false, false)
        themedDialog.setDismissOnTouch(false)
        themedDialog.view.setBackgroundResource(R.drawable.bg_10dp_white)

        DialogListenerHelper.attachListener(themedDialog, this)
        themedDialog.show()

        materialDialog = themedDialog

        return materialDialog
    }


    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        var view =DialogContentUtils.getContentView(materialDialog)

        view.findViewById<ImageView>(R.id.btn_cancel).setOnClickListener(this)
        view.findViewById<TextView>(R.id.btn_confirm).setOnClickListener(this)

        // Width is the screen width minus 40dp. Example: a 1080px screen at density 3 gives 1080 -
        // 120 = 960px.
        dialog?.window?.setLayout(
            ScreenMetrics.screenWidth() - DensityUtils.dpToPx(40f),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog?.window?.attributes?.gravity = Gravity.CENTER
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            // Cancel only closes the sheet and logs nothing. Dismiss errors are ignored.
            R.id.btn_cancel -> {
                try {
                    this.dismissSheet(false, false)
                } catch (e: Exception) {
                }


            }

            R.id.btn_confirm -> {
                // requireContext throws if the fragment is not attached.
                val context = requireContext()
                val packageString: String = Utils.getApp().packageName
                // Tries the market: scheme first. If that throws, it falls back to the https store
                // page. A failure of both is ignored.
                try {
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

                // The sheet is dismissed whether or not a store page opened.
                try {
                    this.dismissSheet(false, false)
                } catch (e: Exception) {
                }

                // The click is logged after dismissing, regardless of the launch outcome.
                EventTracker.logClick(
                    "page_setting",
                    "pos_rate_comfirm",
                    emptyMap()
                )

            }

            else -> {

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }




}
