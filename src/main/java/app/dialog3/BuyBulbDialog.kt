package app.dialog3

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics.EventTracker
import app.util.ClickBinder
import app.time.TimeProvider
import app.coloring.query.BulbDelta
import app.dialog.DialogCallback
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import app.remoteconfig.RewardConfig
import reward.RewardType
import app.storage.BoxStoreHolder
import app.ui.base.BaseDialogFragment
import app.update.GemsDelta
import com.blankj.utilcode.util.ScreenUtils
import app.util.StringResources
import com.afollestad.materialdialogs.customview.customView
import com.blankj.utilcode.util.ToastUtils
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.databinding.DialogBuyBulbBinding
import com.lornefen.kids.coloring.db.record.GemsRecord
import com.lornefen.kids.coloring.db.record.PropsRecord
import com.lornefen.kids.coloring.utils.rc.bean.GemsExchangeBulbsInfo
import user.UserManager

/**
 * Offers to exchange gems for bulbs at the price and amount from RewardConfig.gemsExchangeBulbs.
 */
class BuyBulbDialog : BaseDialogFragment() {
    lateinit var binding: DialogBuyBulbBinding
    var gemPrice = 0
    lateinit var materialDialog: MaterialDialog
    var exchangeInfo: GemsExchangeBulbsInfo? = null
    override fun createDialog(): Dialog {
        binding = DialogBuyBulbBinding.inflate(layoutInflater)
        // The builder is shown here before it is returned. It cannot be cancelled by tapping
        // outside, and backKeyDismissOne handles the back key.
        materialDialog =
            MaterialDialog(requireContext(), object : DialogCallback(0, 0) {}).apply {
                customView(null, binding.root, false, true, false)
                view.setBackgroundResource(2131100321)
                window?.setBackgroundDrawableResource(2131100321)
                lifecycleOwner(this@BuyBulbDialog)
                show()
                cancelable(false)
                setOnKeyListener(DialogKeyListener.backKeyDismissOne)
            }
        return materialDialog
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        binding.apply {
            constraintLayoutRoot.apply {
                // The root is stretched to the full screen size.
                layoutParams.width = ScreenUtils.getScreenWidth()
                layoutParams.height = ScreenUtils.getScreenHeight()
            }
            exchangeInfo = RewardConfig.gemsExchangeBulbs
            textTwo.text = UserManager.getGems().toString()
            // Without exchange config the labels keep their layout text, gemPrice stays 0 and no
            // page view is logged.
            exchangeInfo?.let { info ->
                val bulbs = info.bulbs
                gemPrice = info.gems
                btnRefuse.text = "x$bulbs"
                tvBuy.text = gemPrice.toString()
                tvTitle.text =
                    StringResources.format(2131951738, bulbs)
                textOne.text = StringResources.format(2131951718, gemPrice)
                EventTracker.INSTANCE.logPageView("page_hint_paygem", mapOf(Pair("gem_price", gemPrice)))
            }
        }
    }

    override fun onContentReady() {
        ClickBinder.bind(binding.constraintLayoutToday, binding.imageWatchVideo,
            onClick = { button ->
                when (button.id) {
                    R.id.constraint_layout_today -> {
                        EventTracker.INSTANCE.logClick("page_painting", "pos_hint_paygem", mapOf(Pair("gem_price", gemPrice)))
                        // This check reads the config again. The inner check uses exchangeInfo,
                        // which was cached when the content was inflated.
                        if (UserManager.getGems() < RewardConfig.gemsExchangeBulbs.gems) {
                            ToastUtils.showShort(2131951872)
                            EventTracker.INSTANCE.logPageView("page_no_gems", mapOf(Pair("goods_name", "hint")))
                            EventTracker.INSTANCE.trackFirebase("show_no_gems", emptyMap())
                        } else {
                            // If exchangeInfo is null, nothing is exchanged, yet the callback
                            // below still receives 1.
                            exchangeInfo?.let { info ->
                                if (UserManager.getGems() >= info.gems) {

                                    val gemsAdd = info.gems
                                    // The spend is stored as a negative stoneAdd, so a price of 20
                                    // writes -20.
                                    val gems = GemsRecord().apply {
                                        createTime = TimeProvider.currentTime()
                                        userId = ""
                                        actionUid = ""
                                        actionCode = "exchange_bulbs"
                                        stoneAdd = -gemsAdd
                                        reset()
                                    }
                                    // Records are saved only when the store exists. The user info
                                    // updates run either way.
                                    BoxStoreHolder.store?.let { boxStore ->
                                        boxStore.boxFor(GemsRecord::class.java).put(gems)
                                    }
                                    UserManager.updateUserInfo(GemsDelta(gemsAdd))

                                    val bulbs = info.bulbs
                                    val propsRecord = PropsRecord().apply {
                                        userId = ""
                                        bulbAdd = bulbs
                                        createTime = TimeProvider.currentTime()
                                        actionCode = RewardType.gems_exchange.name
                                        actionUid = ""
                                        reset()
                                    }
                                    BoxStoreHolder.store?.let { boxStore ->
                                        boxStore.boxFor(PropsRecord::class.java).put(propsRecord)
                                    }
                                    UserManager.updateUserInfo(BulbDelta(bulbs))

                                    val bundle = emptyMap<String, Any>()
                                    EventTracker.INSTANCE.logClick("page_painting", "pos_hint_paysuccess", bundle)
                                    EventTracker.`logPageSuccess$default`(EventTracker.INSTANCE, "page_hint_paygem", "pos_hint_pay", null, 4)
                                    EventTracker.INSTANCE.trackFirebase("pay_hint_success", bundle)
                                } else {
                                    ToastUtils.showShort(2131951872)
                                    EventTracker.INSTANCE.logPageView("page_no_gems", mapOf(Pair("goods_name", "hint")))
                                    EventTracker.INSTANCE.trackFirebase("show_no_gems", emptyMap())
                                }
                            }
                            // Result 1 is sent whenever the first gem check passes, whether or not
                            // the exchange went through.
                            callback?.onResult(1, "")
                        }
                        // The dialog closes after every buy click, including a gem shortage. A
                        // failing dismiss is swallowed.
                        try {
                            dismiss()
                        } catch (e: Exception) {
                        }
                    }

                    R.id.image_watch_video -> {
                        // Closing reports DEFAULT_INDEX (0), which tells the caller apart from the
                        // result 1 of a buy click.
                        callback?.onResult(DEFAULT_INDEX, "")
                        try {
                            dismiss()
                        } catch (e: Exception) {
                        }
                    }
                }
            })
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
