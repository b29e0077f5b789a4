/*
 * Shows one album's detail screen: a themed header with banner, name, description and progress, a
 * list of its drawings, and entry points to paint, collect or buy the album. Data comes first from
 * intent extras and then from the detail view model, whose LiveData streams are observed from
 * initViews. EventBus handlers keep the list, progress and collected state in step with painting
 * done on other screens. While the screen is paused, list updates are stored in delayEvent and
 * replayed in onResume. zalvaDorEntity is shared by the click handlers, the event handlers and the
 * companion purchase helpers, so most of them do nothing, or cannot run, until it is set.
 */
package com.lornefen.kids.coloring.module.zalvador.ui

import app.analytics.EventTracker
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseDialogFragment
import billing.BillingManager
import app.coloring.progressPercent
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.common.base.BaseActivity
import com.lornefen.kids.coloring.databinding.ActivityZalvadorDetailBinding
import com.lornefen.kids.coloring.db.record.CollectionRecord
import com.lornefen.kids.coloring.db.record.CollectionRecord_
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorActivity
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity_
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.zalvador.PayDialogCallback
import app.zalvador.ZalvaDorDetailObserver
import app.zalvador.UnlockPurchaseRunnable
import app.zalvador.ui.ZalvaDorAdapter
import app.dialog2.AgeVerificationDialog
import app.dialog2.ZalvaDorUnlockDialog
import event.CollectionChangedEvent
import app.event.ColoringChangedEvent
import app.format.PriceFormatter
import app.event.ColoringFinishedEvent
import app.util.ClickUtils
import app.imageload.ImageLoader
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.db.zalvador.ZalvaDorHelper
import app.billing.viewmodel.BillingViewModel
import app.coloring.query.QueryUtils
import app.remoteconfig.RewardConfig
import app.storage.BoxStoreHolder
import app.reward.RewardUpdateTask
import app.util.ClickBinder
import app.time.TimeProvider
import zalvador.viewmodel.ZalvaDorDetailViewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Activity for one album. It receives list clicks through OnItemClickListener and billing results
 * through BillingManager.PurchaseListener, and it exposes its fields to the companion helpers and
 * observer classes, which take the activity as a parameter.
 */
class ZalvaDorDetailActivity :
    BaseActivity<ActivityZalvadorDetailBinding>(),
    OnItemClickListener,
    BillingManager.PurchaseListener {

    val detailViewModel by viewModels<ZalvaDorDetailViewModel>()
    val billingViewModel by viewModels<BillingViewModel>()

    @JvmField val zalvaDorAdapter = ZalvaDorAdapter()
    @JvmField var payDialog: BaseDialogFragment? = null
    /**
     * Current album, set from the intent extra or by bindZalvaDor; the purchase helpers, the click
     * handlers and the event handlers all read it.
     */
    @JvmField var zalvaDorEntity: ZalvaDorEntity? = null
    /**
     * Album id used for detail requests and for reloading the entity from the database; a
     * "zalvaDorId" extra overrides the entity's uid.
     */
    @JvmField var zalvaDorId: String = ""

    @JvmField var popupWindow: PopupWindow? = null
    /**
     * Set after the first bindZalvaDor so that the page view is logged once per screen instance.
     */
    var statsReported = false
    /**
     * Set to true before the collect coroutine is launched from the first_image_view click, so
     * further clicks are ignored while it stays true.
     */
    val isRequesting = AtomicBoolean(false)
    /**
     * Created on first use by startPurchaseFlow and reused afterwards.
     */
    var ageDialog: AgeVerificationDialog? = null
    /**
     * Time of the last accepted list click, used by the 300 ms guard in onItemClick.
     */
    var lastClickTime = 0L
    /**
     * True between onResume and onPause; updateColoringEvent reads it to decide whether to update
     * the list now or later.
     */
    @get:JvmName("isPageResumed") var isResumed = false
    /**
     * Holds only the latest ColoringChangedEvent received while paused; a newer one replaces it,
     * and onResume replays it.
     */
    var delayEvent: ColoringChangedEvent? = null

    /**
     * Adds a collection record for a free album the first time one of its drawings reports a
     * coloring change. The database query and write run on the IO dispatcher, and the UI refresh
     * then runs on Main. The same event also reaches updateColoringEvent, which refreshes the
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun coloredNotifyCollectEvent(event: ColoringChangedEvent) {
        zalvaDorEntity?.let {
            if (it.isFree) {
                // coloredIds limits this to drawings that belong to this album.
                if (detailViewModel.coloredIds.contains(event.entity.coloringId)) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val userId = ""
                        val bookUid = it.uid
                        // Looks for an existing record that matches the user id, the
                        // "collect_zalvador" action code and this album's uid; all three
                        // conditions are joined with and().
                        val collection = BoxStoreHolder.store?.boxFor(CollectionRecord::class.java)?.query()?.let { builder ->
                            builder.equal(CollectionRecord_.userId, "", QueryBuilder.StringOrder.CASE_SENSITIVE)
                            builder.and()
                            builder.equal(CollectionRecord_.actionCode, "collect_zalvador", QueryBuilder.StringOrder.CASE_SENSITIVE)
                            builder.and()
                            QueryUtils.findEqual(builder, CollectionRecord_.actionUid, bookUid, QueryBuilder.StringOrder.CASE_SENSITIVE)
                        }
                        // Already collected: nothing to add
                        if (!collection.isNullOrEmpty()) {
                            return@launch
                        }
                        // The new record uses the album's uid as actionUid, the same value the
                        // lookup above matched, so a second event finds this record and returns
                        // early.
                        val record = CollectionRecord().apply {
                            this.userId = userId
                            actionCode = "collect_zalvador"
                            actionUid = bookUid
                            isCollected = true
                            createTime = TimeProvider.currentTime()
                            reset()
                        }
                        // The record is stored before the activity check below, so the collection
                        // persists even if the screen has closed.
                        BoxStoreHolder.store?.boxFor(CollectionRecord::class.java)?.put(record)

                        withContext(Dispatchers.Main) {
                            // The screen may have finished while the IO work ran; only the UI
                            // steps are skipped.
                            if (!this@ZalvaDorDetailActivity.isActive()) {
                                return@withContext
                            }

                            dismissPopup(this@ZalvaDorDetailActivity)
                            // The entity is reloaded by zalvaDorId so that handlePickBookData and
                            // the posted event get the stored copy, not the in-memory one.
                            val entity = BoxStoreHolder.store?.boxFor(ZalvaDorEntity::class.java)?.query()?.let { builder ->
                                builder.equal(ZalvaDorEntity_.uid, zalvaDorId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                                builder.build().findFirst()
                            }
                            ZalvaDorHelper.handlePickBookData(entity!!, userId)
                            EventBus.getDefault().post(CollectionChangedEvent(true, entity))
                            updateCollectIcon(this@ZalvaDorDetailActivity, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one to finishedCount on the in-memory entity only, then redraws the progress views,
     * when a drawing from this album is finished elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun coloringFinishedEvent(event: ColoringFinishedEvent) {
        if (isActive()) {
            if (detailViewModel.coloredIds.contains(event.drawingId)) {
                zalvaDorEntity?.let {
                    it.finishedCount++
                    updateProgress(it)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Ignore clicks that follow each other too quickly
        val now = System.currentTimeMillis()
        // Example: a click at 1000 ms is accepted; one at 1250 ms is dropped (250 < 300); one at
        // 1300 ms is accepted, since 300 is not below 300.
        if (now - lastClickTime < 300L) {
            return
        }
        lastClickTime = System.currentTimeMillis()

        val bookEntity = zalvaDorEntity ?: return
        if (adapter is ZalvaDorAdapter) {
            val params = mutableMapOf<String, Any>()
            EventTracker.INSTANCE.trackFirebase("click_album_item", emptyMap())
            // Unlocked albums open the drawing for painting, and locked ones lead to the unlock
            // dialog; the same flag chooses the branch below.
            params["direction"] = if (bookEntity.isUnlocked) "painting" else "pay"
            val entity = adapter.data[position]
            params["paint_id"] = entity.coloringId
            if (bookEntity.isUnlocked) {
                // The state comes from the drawing's color record: 100 or more gives "finished",
                // above 0 gives "doing", and 0 or no record gives "undo".
                val state = if (entity.colorRecord != null && entity.colorRecord!!.progressPercent >= 100) "finished"
                else if (entity.colorRecord != null && entity.colorRecord!!.progressPercent > 0) "doing"
                else "undo"
                params["paint_state"] = state
                EventTracker.INSTANCE.logClick("page_album", "pos_paint_item", params)
                // FillColorActivity receives the whole drawing entity plus a "zalvador" source
                // tag.
                val intent = Intent(this, FillColorActivity::class.java).apply {
                    putExtra("coloringEntity", entity)
                    putExtra("fromType", "zalvador")
                }
                startActivity(intent)
            } else {
                EventTracker.INSTANCE.logClick("page_album", "pos_paint_item", params)
                // The unlock dialog is offered only when billing is available; otherwise a toast
                // says the shop cannot be used.
                if (BillingManager.isBillingAvailable()) {
                    ZalvaDorUnlockDialog().apply {
                        this.zalvaDorEntity = bookEntity
                        callback = object : BaseDialogFragment.ResultCallback {
                            override fun onResult(code: Int, result: String) {
                                // Only result code 1 continues to purchase; any other code closes
                                // the dialog without further action.
                                if (code == 1) {
                                    // Reads the activity field at callback time, not the
                                    // bookEntity captured when the dialog was built.
                                    val e = this@ZalvaDorDetailActivity.zalvaDorEntity!!
                                    EventTracker.INSTANCE.logClick("page_album", "pos_album_pay", mapOf(
                                        "album_price" to e.price,
                                        "sku_id" to e.skuId,
                                        "album_id" to e.uid,
                                        "album_name" to e.name,
                                        "pic_num" to e.drawingNum
                                    ))
                                    startPurchaseFlow(this@ZalvaDorDetailActivity)
                                }
                            }
                        }
                        if (this@ZalvaDorDetailActivity.isActive()) {
                            show(supportFragmentManager, "unlockDialog")
                        }
                    }
                    // The pay page view is logged even when the dialog was not shown because the
                    // screen was inactive.
                    EventTracker.INSTANCE.logPageView("page_album_pay", mapOf(
                        "album_price" to bookEntity.price,
                        "sku_id" to bookEntity.skuId,
                        "album_id" to bookEntity.uid,
                        "album_name" to bookEntity.name,
                        "pic_num" to bookEntity.drawingNum
                    ))
                } else {
                    ToastUtils.showShort(R.string.create_shop_not_workable)
                }
            }
        }
    }

    /**
     * Reads the album from the extras, closes the screen when there is none, draws any entity at
     * once, then requests fresh details by id.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        var hasData = false

        try {
            val intent = intent
            // Either extra is enough to open the screen. When both are present, the zalvaDorId
            // string wins over the entity's uid. If neither gives data, or reading them throws,
            // the screen closes.
            if (intent.hasExtra("zalvaDorInfo") || intent.hasExtra("zalvaDorId")) {
                val entity = intent.getParcelableExtra<ZalvaDorEntity>("zalvaDorInfo")
                val id = intent.getStringExtra("zalvaDorId") ?: ""
                if (entity != null || !TextUtils.isEmpty(id)) {
                    if (entity != null) {
                        zalvaDorEntity = entity
                        zalvaDorId = entity.uid
                    }
                    if (!TextUtils.isEmpty(id)) {
                        zalvaDorId = id
                    }
                    hasData = true
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        if (!hasData) {
            finish()
            return
        }

        // Binding the extra's entity right away fills the header before the detail request
        // returns.
        if (zalvaDorEntity != null) {
            bindZalvaDor(zalvaDorEntity!!)
        }

        // The request is sent before the observers attach; LiveData hands its latest value to an
        // observer once the lifecycle is active, so an early result still arrives.
        detailViewModel.requestZalvaDorDetail(zalvaDorId)
        // Each stream gets its own ZalvaDorDetailObserver, told apart by the integer argument; the
        // scroll listener uses the same class.
        detailViewModel.statusLiveData.observe(this, ZalvaDorDetailObserver(this, 1))
        detailViewModel.zalvaDorLiveData.observe(this, ZalvaDorDetailObserver(this, 2))
        detailViewModel.detailLiveData.observe(this, ZalvaDorDetailObserver(this, 3))
        detailViewModel.unlockLiveData.observe(this, ZalvaDorDetailObserver(this, 4))
        billingViewModel.resultLiveData.observe(this, ZalvaDorDetailObserver(this, 5))
        binding.scroll.setOnScrollChangeListener(ZalvaDorDetailObserver(this, 0))

        BillingManager.connectThen(null)
    }

    /**
     * Fills the header from an album entity. It can run again when newer data arrives, and each
     * call redraws the views.
     */
    fun bindZalvaDor(bookEntity: ZalvaDorEntity) {
        zalvaDorEntity = bookEntity
        // bindZalvaDor may run more than once for the same screen. The page view and detail-shown
        // events are logged only on the first call.
        if (!statsReported) {
            val params = LinkedHashMap<String, Any?>()
            // A price above 0 marks the album as paid, and only paid albums log lock state, price
            // and SKU.
            params["album_type"] = if (bookEntity.price > 0) "paid" else "free"
            if (bookEntity.price > 0) {
                params["album_state"] = if (bookEntity.isUnlocked) "unlock" else "lock"
                params["album_price"] = bookEntity.price
                params["sku_id"] = bookEntity.skuId
            }
            params["album_id"] = bookEntity.uid
            params["album_name"] = bookEntity.name
            params["pic_num"] = bookEntity.drawingNum
            EventTracker.INSTANCE.logPageView("page_album", params)
            EventTracker.INSTANCE.trackFirebase("show_album_detail", emptyMap())
            statsReported = true
        }

        // A themeColor that Color.parseColor rejects leaves the default color in place.
        val colorStr = bookEntity.themeColor
        val defaultColor = Color.parseColor("#8084A7")
        var themeColor = defaultColor
        try {
            themeColor = Color.parseColor(colorStr)
        } catch (e: Exception) {
            // Invalid color string: keep the default color
        }

        binding.contentView.setBackgroundColor(themeColor)
        // Shows the collected or uncollected icon; updateCollectIcon later sets the same two
        // drawables.
        val collected = bookEntity.hasCollected
        binding.mainImg.setImageResource(
            if (collected) R.drawable.svg_back_collected
            else R.drawable.svg_back_uncollected
        )
        binding.tvAuthor.text = bookEntity.name
        binding.tvName.text = bookEntity.name
        binding.tvDes.text = bookEntity.instruction
        updateProgress(bookEntity)

        // The view tag keeps the last banner URL requested, so repeat calls with the same URL skip
        // reloading; an empty bannerUrl leaves the current image.
        val url = binding.starImg.tag?.toString() ?: ""
        if (!TextUtils.isEmpty(bookEntity.bannerUrl)) {
            if (!TextUtils.equals(url, bookEntity.bannerUrl)) {
                binding.starImg.tag = bookEntity.bannerUrl
                val view = binding.starImg
                // The three callbacks set starImg's state, and the last one also sets the loaded
                // drawable; the memory cache is skipped for this load.
                ImageLoader.loadImgIntoTarget(
                    view,
                    {
                        model = bookEntity.bannerUrl
                        skipMemoryCache = true
                    },
                    { binding.starImg.setState(101) },
                    { binding.starImg.setState(100) },
                    {
                        binding.starImg.setState(102)
                        binding.starImg.setImageDrawable(it)
                    }
                )
            }
        }

        // The task is posted to viewTheme's queue, so it runs after the current pass on the main
        // thread, with the parsed theme color.
        binding.viewTheme.post(RewardUpdateTask(this, themeColor))

        // Free albums leave tvAge as it is.
        if (bookEntity.price > 0) {
            // The price is divided by 100 for display, so a price of 499 shows as "$4.99" and 500
            // as "$5.00".
            binding.tvAge.text = resources.getString(R.string.pic_book_dialog_price, PriceFormatter.format("$", bookEntity.price / 100f))
        }
    }

    /**
     * Replaces the changed drawing in the list when the screen is resumed; otherwise it stores the
     * event for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateColoringEvent(event: ColoringChangedEvent) {
        if (isResumed) {
            var index = -1
            var i = 0
            var found = false
            // Linear search that stops at the first item whose coloringId matches.
            while (i < zalvaDorAdapter.data.size && !found) {
                if (zalvaDorAdapter.data[i].coloringId == event.entity.coloringId) {
                    index = i
                    found = true
                }
                i++
            }

            if (index != -1) {
                // The first four items are refreshed by resetting the whole list and scrolling to
                // the top; later items get an in-place change.
                if (index < 4) {
                    zalvaDorAdapter.data[index] = event.entity
                    zalvaDorAdapter.setList(zalvaDorAdapter.data)
                    binding.recyclerView.scrollToPosition(0)
                } else {
                    val data = zalvaDorAdapter.data
                    if (index < data.size) {
                        data[index] = event.entity
                        // The adapter position includes header rows, so with one header a drawing
                        // at index 6 is notified at position 7.
                        zalvaDorAdapter.notifyItemChanged(zalvaDorAdapter.headerLayoutCount + index)
                    }
                }
            }
            // Cleared even when the drawing was not found, so a replayed event is applied at most
            // once.
            delayEvent = null
        } else {
            delayEvent = event
        }
    }

    /**
     * Writes the same progress text to two labels and the same percentage to two progress views.
     */
    fun updateProgress(bookEntity: ZalvaDorEntity) {
        binding.tvPersent.text = bookEntity.getProgressText()
        binding.tvTag.text = bookEntity.getProgressText()
        binding.cpCollect.setPercentage(bookEntity.getProgress())
        binding.cpDown.setPercentage(bookEntity.getProgress())
    }

    /**
     * The result is posted to the root view's queue, so UnlockPurchaseRunnable runs later on the
     * main thread with the success flag, the purchase and the activity.
     */
    override fun onPurchaseResult(success: Boolean, purchase: Purchase?) {
        binding.root.post(UnlockPurchaseRunnable(success, purchase, this))
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        // Set before the replay so that updateColoringEvent takes its resumed branch and clears
        // delayEvent.
        isResumed = true
        delayEvent?.let {
            updateColoringEvent(it)
        }
    }

    override fun onPostCreate() {
        // Binds click handling for four views, and one handler dispatches on the view id.
        ClickBinder.bind(
            binding.bottomContainer,
            binding.mainImg,
            binding.toBack,
            binding.vLoadFail.retryBtn,
        ) { view ->
            when (view.id) {
                // The buy button logs the album's price data and starts the purchase flow when
                // billing is available.
                R.id.bottom_container -> {
                    val bookEntity = zalvaDorEntity!!
                    EventTracker.INSTANCE.logClick("page_album", "pos_buyalbum", mapOf(
                        "album_price" to bookEntity.price,
                        "sku_id" to bookEntity.skuId,
                        "album_id" to bookEntity.uid,
                        "album_name" to bookEntity.name,
                        "pic_num" to bookEntity.drawingNum
                    ))
                    if (BillingManager.isBillingAvailable()) {
                        startPurchaseFlow(this)
                    } else {
                        ToastUtils.showShort(R.string.create_shop_not_workable)
                    }
                }
                R.id.to_back -> finish()
                // Dismisses any popup and starts the collect work on IO, guarded by isRequesting.
                R.id.first_image_view -> {
                    dismissPopup(this)
                    if (!isRequesting.get()) {
                        isRequesting.set(true)
                        lifecycleScope.launch(Dispatchers.IO) {
                            zalvaDorDetailClickCoroutine("", this@ZalvaDorDetailActivity)
                        }
                    }
                }
                R.id.retry_btn_033a -> {
                    // Retrying the detail request is rate-limited by ClickUtils.
                    if (ClickUtils.isValidClick()) {
                        detailViewModel.requestZalvaDorDetail(zalvaDorId)
                    }
                }
            }
        }
    }

    override fun usesEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * Only the entity extra is set here. The screen also accepts a "zalvaDorId" string extra.
         */
        @JvmStatic
        fun start(activity: Activity, zalvaDorInfo: ZalvaDorEntity) {
            val intent = Intent(activity, ZalvaDorDetailActivity::class.java).apply {
                putExtra("zalvaDorInfo", zalvaDorInfo)
            }
            activity.startActivity(intent)
        }

        /**
         * When RewardConfig.skipPayCheck is set, it goes straight to BillingManager with the
         * album's SKU, passing the activity, which implements PurchaseListener. Otherwise it shows
         * the age check dialog first.
         */
        fun startPurchaseFlow(activity: ZalvaDorDetailActivity) {
            if (RewardConfig.skipPayCheck) {
                BillingManager.launchPurchaseFlow(activity, activity.zalvaDorEntity!!.skuId, activity)
            } else {
                // Show the age check before paying
                if (activity.ageDialog == null) {
                    activity.ageDialog = AgeVerificationDialog().apply {
                        callback = PayDialogCallback(activity)
                    }
                }
                // The dialog is shown only while the activity is active and the dialog is not
                // already showing, so repeated taps do not stack it; the paycheck page view is
                // logged on every call.
                if (activity.isActive() && !activity.ageDialog!!.isDialogShowing()) {
                    activity.ageDialog!!.show(activity.supportFragmentManager, "ageDialog")
                }
                EventTracker.INSTANCE.logPageView("page_album_paycheck", emptyMap())
            }
        }

        /**
         * Does nothing when no popup has been set.
         */
        fun dismissPopup(activity: ZalvaDorDetailActivity) {
            activity.popupWindow?.dismiss()
        }

        /**
         * Lets code outside the class, such as the collect flow, switch the header icon after the
         * collected state changes.
         */
        fun updateCollectIcon(activity: ZalvaDorDetailActivity, collected: Boolean) {
            activity.binding.mainImg.setImageResource(
                if (collected) R.drawable.svg_back_collected
                else R.drawable.svg_back_uncollected
            )
        }
    }
}
