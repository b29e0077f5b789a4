/*
 * Shows a modal age check where the user types a four-digit birth year on an in-dialog keypad, one
 * digit per box. The dialog itself is the keypad's (Int) -> Unit handler: invoke appends digits
 * 0..9 to the digits list and the four age boxes, and any other value removes the last digit. When
 * the fourth digit arrives the year becomes an age. An age of 14 to 104 dismisses the dialog and
 * reports result 1 through callback; any other age makes the boxes flash an error and shake.
 * binding is created in createDialog and read by the later hooks, so that method must run first.
 */
package app.dialog2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.analytics.EventTracker
import app.util.ClickBinder
import app.zalvador.ui.NumberDelegate
import app.ui.base.BaseDialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.databinding.DialogAgeBinding
import java.util.Calendar
import java.util.Date

class AgeVerificationDialog : BaseDialogFragment(), (Int) -> Unit {

    /**
     * Assigned in createDialog, not in inflateContent, so any access before createDialog throws.
     */
    private lateinit var binding: DialogAgeBinding

    /**
     * Built lazily on first access in inflateContent, and given this dialog as its (Int) -> Unit
     * argument.
     */
    private val adapter by lazy { NumberDelegate(this) }

    /**
     * Entered digits in order, at most four. Index i matches box age(i+1), and the list size
     * decides which box the next key writes or clears.
     */
    private val digits = ArrayList<Int>()

    /**
     * Set when a rejected year turns the boxes to status 2. The next delete resets them to 0 and
     * clears this flag; the delayed reset in invoke does not clear it.
     */
    private var showingError = false

    companion object {
        const val UNSET = 0
    }

    /**
     * A digit 0..9 fills the next empty box and moves focus on, but only while fewer than four are
     * stored. A fifth digit is ignored, so after a rejection the user must delete first. Any other
     * value, such as -1 or 10 from the keypad list, deletes.
     */
    override fun invoke(digit: Int) {
        if (digit in 0..9) {
            if (digits.size in 0..3) {
                when (digits.size) {
                    0 -> {
                        digits.add(digit)
                        binding.age1.setText(digit.toString())
                        binding.age2.requestFocus()
                    }
                    1 -> {
                        digits.add(digit)
                        binding.age2.setText(digit.toString())
                        binding.age3.requestFocus()
                    }
                    2 -> {
                        digits.add(digit)
                        binding.age3.setText(digit.toString())
                        binding.age4.requestFocus()
                    }
                    3 -> {
                        digits.add(digit)
                        binding.age4.setText(digit.toString())
                        binding.age4.clearFocus()
                        EventTracker.INSTANCE.trackFirebase("click_album_paycheck", emptyMap())
                        // The digits combine into a four-digit year: 1,2,3,4 gives 1*1000 + 2*100
                        // + 3*10 + 4 = 1234. The age is the current calendar year minus this.
                        val year = digits[0] * 1000 + digits[1] * 100 + digits[2] * 10 + digits[3]

                        val now  = Calendar.getInstance()
                        val date = Date()
                        now.time = date
                        val currentYear = now.get(Calendar.YEAR)
                        val age = currentYear - year
                        // The range is inclusive, so ages of exactly 14 and 104 pass. A year after
                        // the current one gives a negative age and fails, and currentYear - 1234
                        // is far above 104, so it fails too.
                        if (age in 14..104) {
                            EventTracker.INSTANCE.logClick("page_album", "pos_album_paycheck", mapOf("check_state" to true))
                            // An exception from dismiss is swallowed so the success callback below
                            // still runs.
                            try {
                            dismiss()
                            } catch (e: Exception) { }
                            callback?.onResult(1, "")
                        } else {
                            EventTracker.INSTANCE.logClick("page_album", "pos_album_paycheck", mapOf("check_state" to false))
                            showingError = true
                            binding.age1.setStatus(2)
                            binding.age2.setStatus(2)
                            binding.age3.setStatus(2)
                            binding.age4.setStatus(2)
                            shake(binding.age1)
                            shake(binding.age2)
                            shake(binding.age3)
                            shake(binding.age4)
                            // After one second all boxes return to status 0, while the entered
                            // digits stay in place.
                            binding.age1.postDelayed({
                                binding.age1.setStatus(0)
                                binding.age2.setStatus(0)
                                binding.age3.setStatus(0)
                                binding.age4.setStatus(0)
                            }, 1000)
                        }
                    }
                    else -> Unit
                }
            }

        } else {
            // any non-digit key deletes the last entered digit
            if (digits.size in 1..4) {
                // The error look is cleared as soon as the user starts correcting.
                if (showingError) {
                    showingError = false
                    binding.age1.setStatus(0)
                    binding.age2.setStatus(0)
                    binding.age3.setStatus(0)
                    binding.age4.setStatus(0)
                }
                // digits.size names the box holding the last digit. Size 3 clears age3 and puts
                // focus back there, so the next digit rewrites that box.
                when (digits.size) {
                    1 -> {
                        binding.age1.setText("")
                        binding.age1.requestFocus()
                    }
                    2 -> {
                        binding.age2.setText("")
                        binding.age2.requestFocus()
                    }
                    3 -> {
                        binding.age3.setText("")
                        binding.age3.requestFocus()
                    }
                    4 -> {
                        binding.age4.setText("")
                        binding.age4.requestFocus()
                    }
                    else -> Unit
                }
                // The removal comes after the switch because the switch reads the size from before
                // it.
                digits.removeAt(digits.size - 1)
            }
        }
    }

    override fun createDialog(): Dialog {
        binding = DialogAgeBinding.inflate(layoutInflater)
        val builder = MaterialDialog(
            requireContext(),
            ModalDialog
        )
        builder.customView(
            view = binding.root,
            scrollable = false,
            noVerticalPadding = true,
            horizontalPadding = false
        )
        // With this flag the dialog window does not interact with the input method, which keeps
        // the system keyboard from attaching to it.
        builder.window?.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // Back press and outside taps cannot close it. Only the close button or a passing year
        // dismisses.
        builder.cancelable(false)
        builder.view.setBackgroundResource(2131100321)
        builder.lifecycleOwner(this)
        builder.show()
        return builder
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // Twelve keypad values. -1 and 10 lie outside 0..9, so invoke treats both as delete.
        val data = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, -1, 0, 10)
        // Each content setup starts with no digits entered.
        digits.clear()
        adapter.setList(data)
        binding.rv.adapter = adapter
    }

    /**
     * The close button dismisses without calling callback, unlike a passing year, which reports
     * result 1.
     */
    override fun onContentReady() {
        ClickBinder.bind(
            binding.closeImage
        ) {
            when (it.id) {
                R.id.im_close -> {
                    try {
                        dismiss()
                    } catch (e: Exception) { }
                }
            }
        }
    }

    /**
     * Moves the view 20px right and back over 100 ms. repeatCount 2 plays it three times, about
     * 300 ms in all, and reverse play looks the same because the values are symmetric.
     */
    fun shake(view: View) {
        view.run {
            ObjectAnimator.ofFloat(this, "translationX", 0f, 20f, 0f).apply {
                repeatMode = ValueAnimator.REVERSE
                repeatCount = 2
                duration = 100
                start()
            }
        }
    }

}
