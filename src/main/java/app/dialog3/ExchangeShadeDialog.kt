/*
 * Shows a full-screen dialog for buying one shade with gems. shadeInfo must be set before the
 * content is built; without it inflateContent dismisses the dialog at once. inflateContent shows
 * the balance, price and image from shadeInfo. onContentReady wires two buttons: one reports
 * DEFAULT_INDEX and closes. The other either launches ExchangeShadeCoroutine on the IO dispatcher
 * or, when gems are short, shows a toast, logs the event, reports 1 and closes.
 */
package app.dialog3

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.util.ClickBinder
import app.dialog.DialogCallback
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import app.model.ShadeInfo
import app.ui.base.BaseDialogFragment
import com.blankj.utilcode.util.ScreenUtils
import app.util.StringResources
import com.afollestad.materialdialogs.customview.customView
import com.blankj.utilcode.util.ToastUtils
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.databinding.DialogExchangeShadeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserManager
import java.util.concurrent.atomic.AtomicBoolean

class ExchangeShadeDialog : BaseDialogFragment() {
    lateinit var binding: DialogExchangeShadeBinding
    lateinit var materialDialog: MaterialDialog
    lateinit var shadeInfo: ShadeInfo
    /**
     * Set to true when a purchase coroutine is launched, so that repeated clicks launch no second
     * one.
     */
    val purchasing = AtomicBoolean(false)
    override fun createDialog(): Dialog {
        binding = DialogExchangeShadeBinding.inflate(layoutInflater)
        materialDialog =
            MaterialDialog(requireContext(), object : DialogCallback(0, 0) {}).apply {
                customView(null, binding.root, false, true, false)
                view.setBackgroundResource(2131100321)
                window?.setBackgroundDrawableResource(2131100321)
                lifecycleOwner(this@ExchangeShadeDialog)
                show()
                cancelable(false)
                setOnKeyListener(BackKeyListener.instance)
            }
        return materialDialog
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        // Guards against a missing shadeInfo. Any exception from dismiss is ignored.
        if (!this::shadeInfo.isInitialized) {
            try {
                dismiss()
            } catch (e: Exception) {
            }
        } else {
            binding.apply {
                constraintLayout.apply {
                    layoutParams.width = ScreenUtils.getScreenWidth()
                    layoutParams.height = ScreenUtils.getScreenHeight()
                }
                tvTitle2.text = UserManager.getGems().toString()
                tvReward.text = shadeInfo.price.toString()
                tvTitle.text = StringResources.format(2131951718, shadeInfo.price)
                imageView4.setImageResource(shadeInfo.resId)
            }
        }
    }

    override fun onContentReady() {
        ClickBinder.bind(binding.linearLayout1, binding.imageView,
            onClick = { button ->
                when (button.id) {
                    R.id.id_016f -> {
                        callback?.onResult(DEFAULT_INDEX, "")
                        try {
                            dismiss()
                        } catch (e: Exception) {
                        }
                    }

                    R.id.id_010c -> {
                        // Same guard as in inflateContent, so a click without shadeInfo does
                        // nothing.
                        if (!this@ExchangeShadeDialog::shadeInfo.isInitialized) {
                            return@bind
                        }
                        EventTracker.INSTANCE.logClick(
                            "page_painting",
                            "pos_background_paygem",
                            mapOf(Pair("style_id", shadeInfo.resName), Pair("gem_price", shadeInfo.price))
                        )
                        // Example: with 50 gems and a price of 30 the purchase starts; with 20
                        // gems the no-gems branch runs.
                        if (UserManager.getGems() >= shadeInfo.price) {
                            // ignore further clicks while a purchase is running
                            if (purchasing.get()) {
                                return@bind
                            }
                            purchasing.set(true)
                            // The dialog is not dismissed here. ExchangeShadeCoroutine receives an
                            // empty string and this dialog. It runs on Dispatchers.IO inside
                            // lifecycleScope, so it is cancelled when the fragment's lifecycle is
                            // destroyed.
                            lifecycleScope.launch(Dispatchers.IO,
                                block = ExchangeShadeCoroutine("", this@ExchangeShadeDialog))
                        } else {
                            ToastUtils.showShort(2131951872)
                            EventTracker.INSTANCE.logPageView("page_no_gems", mapOf(Pair("goods_name", "background")))
                            EventTracker.INSTANCE.trackFirebase("show_no_gems", emptyMap())
                            // Result 1 for insufficient gems, unlike the DEFAULT_INDEX sent by the
                            // other button.
                            callback?.onResult(1, "")
                            try {
                                dismiss()
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            })
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
