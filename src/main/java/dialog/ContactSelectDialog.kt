/*
 * Shows a bottom sheet with four contact choices and a continue button, and reports the chosen
 * contact string to a ContactSelectListener. The caller must set listener and call setContact
 * before the content is inflated: without a listener inflateContent dismisses at once, and
 * otherwise it reads contact to preselect a circle. A click on a choice clears every circle,
 * selects one and stores that choice's resource string. Continue dismisses the sheet and then
 * passes the stored string on.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.PeekBottomSheetFragment
import com.afollestad.materialdialogs.customview.getCustomView
import com.lornefen.kids.coloring.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ContactSelectDialog @JvmOverloads constructor() : PeekBottomSheetFragment(), View.OnClickListener {


    /**
     * The circles show the selected state; the matching bg views declared below receive the
     * clicks.
     */
    lateinit var emailCircle: View
    lateinit var whatsAppCircle: View
    lateinit var lineCircle: View
    lateinit var zaloCircle: View

    lateinit var emailButton: View
    lateinit var whatsAppButton: View
    lateinit var lineButton: View
    lateinit var zaloButton: View

    lateinit var continueButton: View

    /**
     * Holds a contact string and is written only through setContact; because it is lateinit,
     * reading it before that throws.
     */
    private lateinit var contact: String

    var listener: ContactSelectListener? = null;

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // With no listener there is nothing to report to, so the sheet is dismissed and no views
        // are bound; any dismiss error is swallowed.
        if (listener == null) {
            try {
                this.dismiss()
            } catch (e: Exception) {
            }
            return
        }

        val view = sheetDialog.getCustomView()

        emailCircle = view.requireViewById(R.id.circleBg);
        whatsAppCircle = view.requireViewById(R.id.circleBg2);
        lineCircle = view.requireViewById(R.id.circleBg3);
        zaloCircle = view.requireViewById(R.id.circleBg4);

        continueButton = view.requireViewById(R.id.tvContinue);

        emailButton = view.requireViewById(R.id.bg);
        whatsAppButton = view.requireViewById(R.id.bg2);
        lineButton = view.requireViewById(R.id.bg3);
        zaloButton = view.requireViewById(R.id.bg4);

        emailButton.setOnClickListener(this)
        whatsAppButton.setOnClickListener(this)
        lineButton.setOnClickListener(this)
        zaloButton.setOnClickListener(this)
        continueButton.setOnClickListener(this)

        // Compares against the localized resource strings, so a value that matches none of them
        // leaves every circle unselected.
        when (contact) {
            resources.getString(R.string.email) ->                 emailCircle.isSelected = true

            resources.getString(R.string.whatsApp) ->  whatsAppCircle.isSelected = true

            resources.getString(R.string.line) ->  lineCircle.isSelected = true

            resources.getString(R.string.zalo) ->  zaloCircle.isSelected = true

        }

    }


    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bg-> {
                clearSelection();
                emailCircle.isSelected = true;
                setContact(resources.getString(R.string.email))

            }

            R.id.bg4 -> {
                clearSelection();
                zaloCircle.isSelected = true;
                setContact(resources.getString(R.string.zalo))

            }


            R.id.bg2 -> {
                clearSelection();
                whatsAppCircle.isSelected = true;
                setContact(resources.getString(R.string.whatsApp))

            }

            R.id.bg3 -> {
                clearSelection();
                lineCircle.isSelected = true;
                setContact(resources.getString(R.string.line))

            }


            // Dismisses before notifying, and the listener receives whichever contact was stored
            // last.
            R.id.tvContinue -> {
                try {
                    this.dismiss()
                } catch (e: Exception) {
                }
                listener?.onContactSelected(contact);
            }

            else -> {

            }
        }
        // Runs for every click, including unmatched ids and a null view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getContainerStyle(): Int {
        return R.layout.layout_dialog_contact
    }


    fun clearSelection() {
        emailCircle.isSelected = false
        whatsAppCircle.isSelected = false
        lineCircle.isSelected = false
        zaloCircle.isSelected = false
    }

    fun setContact(value: String) {
        contact = value;
    }


    interface ContactSelectListener {
        fun onContactSelected(contact: String)
    }


}
