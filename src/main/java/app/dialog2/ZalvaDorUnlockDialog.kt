/*
 * Offers an unlock for one ZalvaDorEntity in a modal dialog that back press cannot close. The
 * dialog shows a banner image, the price, an offer line and a description with the entity name in
 * italics. The caller must set zalvaDorEntity before the content is filled, or inflateContent
 * dismisses the dialog. The close view reports UNSET and the confirm view reports 1 through
 * callback, and both dismiss.
 */
package app.dialog2

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.ClickBinder
import app.format.PriceFormatter
import app.imageload.ImageLoader
import app.ui.base.BaseDialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.databinding.DialogUnlockZalvaDorBinding
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity

class ZalvaDorUnlockDialog : BaseDialogFragment() {

    private lateinit var binding: DialogUnlockZalvaDorBinding

    /**
     * Must be assigned before inflateContent runs. Its bannerUrl, price in cents and name fill the
     * views.
     */
    lateinit var zalvaDorEntity: ZalvaDorEntity

    companion object {
        /**
         * Result code sent to callback when the user closes without confirming.
         */
        const val UNSET = 0
    }

    override fun createDialog(): Dialog {
        // binding is created here, so inflateContent and onContentReady depend on this running
        // first.
        binding = DialogUnlockZalvaDorBinding.inflate(layoutInflater)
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
        // Without an entity there is nothing to show, so the dialog closes and no views are
        // filled.
        if (!::zalvaDorEntity.isInitialized) {
            try {
                dismiss()
            } catch (e: Exception) { }
            return
        }
        // The banner skips the memory cache and is center-cropped. The view gets a state code for
        // ready, fail and success, and the drawable only on success.
        ImageLoader.loadImgIntoTarget(
            view = binding.imageView7,
            options = {
                model = zalvaDorEntity.bannerUrl
                transformations.add(CenterCrop())
                skipMemoryCache = true
            },
            ready = {
                binding.imageView7.setState(101)
            },
            fail = {
                binding.imageView7.setState(100)
            },
            success = {
                binding.imageView7.setState(102)
                binding.imageView7.setImageDrawable(it)
            }
        )
        // Price is in cents, so 199 shows "$1.99". It is formatted the same way as the offer text
        // below.
        binding.tvPrice.text = PriceFormatter.format("\$", zalvaDorEntity.price / 100f)
        // The same formatted price is passed as the argument of a formatted string resource.
        binding.tvOffers.text = getString(2131951884, PriceFormatter.format("\$",  zalvaDorEntity.price / 100f))
        // The entity name is set in italics inside the formatted text. With the name "Rex"
        // starting at index 6, the span covers 6 to 9, and the inclusive flags extend it to text
        // later inserted at either edge.
        val style = SpannableStringBuilder(getString(2131951660, zalvaDorEntity.name))
        val start = if (style.contains(zalvaDorEntity.name)) {
            style.indexOf(zalvaDorEntity.name)
        } else 0
        style.setSpan(
            StyleSpan(Typeface.ITALIC),
            start,
            style.indexOf(zalvaDorEntity.name) + zalvaDorEntity.name.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvContent.text = style
    }

    override fun onContentReady() {
        ClickBinder.bind(
            binding.gems,
            binding.ll2
        ) {
            // Close dismisses first and then reports UNSET, while confirm reports 1 first and then
            // dismisses. In both cases any exception from dismiss is swallowed.
            when (it.id) {
                R.id.iv_close_img -> {
                    try {
                        dismiss()
                    } catch (e: Exception) { }
                    callback?.onResult(UNSET, "")
                }
                R.id.content_view -> {
                    callback?.onResult(1, "")
                    try {
                        dismiss()
                    } catch (e: Exception) { }
                }
            }
        }
    }

}
