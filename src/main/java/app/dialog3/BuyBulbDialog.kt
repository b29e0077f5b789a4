package app.dialog3

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics.EventTracker
import app.common.ClickBinder
import app.common.TimeProvider
import app.coloring.query.BulbDelta
import app.dialog.DialogCallback
import app.dialog.DialogListenerHelper
import app.dialog.ThemedDialogBuilder
import app.remoteconfig.RewardConfig
import app.reward.RewardType
import app.storage.BoxStoreHolder
import app.ui.base.BaseDialogFragment
import app.update.GemsDelta
import app.util.ScreenSize
import app.util.StringResources
import app.view.DialogContentUtils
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
    lateinit var materialDialog: ThemedDialogBuilder
    var exchangeInfo: GemsExchangeBulbsInfo? = null
    override fun createDialog(): Dialog {
        binding = DialogBuyBulbBinding.inflate(layoutInflater)
        // The builder is shown here before it is returned. It cannot be cancelled by tapping
        // outside, and backKeyDismissOne handles the back key.
        materialDialog =
            ThemedDialogBuilder(requireContext(), object : DialogCallback(0, 0) {}).apply {
                DialogContentUtils.setContent(this, null, binding.root, false, true, false)
                dialogView.setBackgroundResource(2131100321)
                window?.setBackgroundDrawableResource(2131100321)
                DialogListenerHelper.bind(this, this@BuyBulbDialog)
                show()
                cancelable(false)
                setOnKeyListener(DialogKeyListener.backKeyDismissOne)
            }
        return materialDialog
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        binding.apply {
            clRoot.apply {
                // The root is stretched to the full screen size.
                layoutParams.width = ScreenSize.width()
                layoutParams.height = ScreenSize.height()
            }
            exchangeInfo = RewardConfig.gemsExchangeBulbs
            labelTwo.text = UserManager.getGems().toString()
            // Without exchange config the labels keep their layout text, gemPrice stays 0 and no
            // page view is logged.
            exchangeInfo?.let { info ->
                val bulbs = info.bulbs
                gemPrice = info.gems
                priceButton.text = "x$bulbs"
                buyButton.text = gemPrice.toString()
                labelThree.text =
                    StringResources.format(2131951738, bulbs)
                labelOne.text = StringResources.format(2131951718, gemPrice)
                EventTracker.logPageView("page_hint_paygem", mapOf(Pair("gem_price", gemPrice)))
            }
        }
    }

    override fun onContentReady() {
        ClickBinder.bindClicks(binding.bulbPanel, binding.bulbImage,
            clickListener = { button ->
                when (button.id) {
                    R.id.bulb_image -> {
                        EventTracker.logClick("page_painting", "pos_hint_paygem", mapOf(Pair("gem_price", gemPrice)))
                        // This check reads the config again. The inner check uses exchangeInfo,
                        // which was cached when the content was inflated.
                        if (UserManager.getGems() < RewardConfig.gemsExchangeBulbs.gems) {
                            ToastUtils.d(2131951872)
                            EventTracker.logPageView("page_no_gems", mapOf(Pair("goods_name", "hint")))
                            EventTracker.trackFirebase("show_no_gems", emptyMap())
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
                                        boxStore.e(GemsRecord::class.java).d(gems)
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
                                        boxStore.e(PropsRecord::class.java).d(propsRecord)
                                    }
                                    UserManager.updateUserInfo(BulbDelta(bulbs))

                                    val bundle = emptyMap<String, Any>()
                                    EventTracker.logClick("page_painting", "pos_hint_paysuccess", bundle)
                                    EventTracker.logPageSuccess("page_hint_paygem", "pos_hint_pay")
                                    EventTracker.trackFirebase("pay_hint_success", bundle)
                                } else {
                                    ToastUtils.d(2131951872)
                                    EventTracker.logPageView("page_no_gems", mapOf(Pair("goods_name", "hint")))
                                    EventTracker.trackFirebase("show_no_gems", emptyMap())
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

                    R.id.iv_close -> {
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
