/*
 * Runs a number-guided coloring screen: it loads a picture, shows the loading, progress and hint
 * UI, and saves the user's progress when the user pauses or leaves. initView reads the arguments,
 * starts loading either by id or from an entity the view model already holds, restores the saved
 * border shade, and routes eight LiveData sources into FillColorObserver instances.
 * FillColorObserver tells the sources apart only by an integer code. initData binds the toolbar
 * clicks, and onPause and the exit paths share one save sequence: the color record, an optional
 * thumbnail, then the filling time. Time tracking depends on onResume stamping resumeTimeMillis
 * before onPause or accumulateTime measures from it.
 */
package com.lornefen.kids.coloring.module.fillcolor.ui

import app.analytics.EventTracker
import android.animation.ValueAnimator
import android.util.SparseArray
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.fillcolor.adapter.FillColorAdapter
import app.fillcolor.adapter.ShadingSelectionDelegate
import app.coloring.ImageMetrics
import app.coloring.ImagePool
import app.coloring.ShadeHelper
import app.coloring.isCompleted
import com.blankj.utilcode.util.ThreadUtils
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.databinding.FragmentFillcolorBinding
import com.lornefen.kids.coloring.db.KVStringDao
import com.lornefen.kids.coloring.db.KVStringDaoInfo
import com.lornefen.kids.coloring.db.record.ColorRecord
import com.lornefen.kids.coloring.db.record.PropsRecord
import com.lornefen.kids.coloring.module.fillcolor.widget.FillColorNumberView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.dialog3.BuyBulbDialog
import app.dialog3.ExchangeShadeDialog
import app.dialog3.LeaveDialog
import app.dialog3.PopupContentWindow
import app.fillcolor.finished.BaseErrorFragment
import app.fillcolor.finished.FillColorObserver
import app.fillcolor.finished.FillColorTask
import app.fillcolor.finished.InitShadeSuspend
import app.fillcolor.finished.SetFillBgSuspend
import app.fillcolor.finished.ToggleResultCallback
import app.util.ClickBinder
import app.time.TimeProvider
import app.log.AnimLogger
import app.model.NumberSlot
import app.model.ShadeInfo
import app.coloring.query.QueryUtils
import query.UserInfoUpdate
import reward.RewardType
import app.storage.BoxStoreHolder
import app.storage.KeyValueStore
import user.UserManager
import app.util.AppFiles
import app.util.ClickUtils
import app.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import app.util.StringResources
import app.fillcolor.coroutine.MusicViewModel
import app.fillcolor.coroutine.ThumbnailTask
import app.fillcolor.coroutine.TimerViewModel
import app.fillcolor.coroutine.TipViewModel
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import app.model.ComboInfo
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.random.Random

/**
 * Screen state is split between the fields below and viewModel, which comes from
 * BaseErrorFragment. Helper classes such as FillColorTask and ToggleResultCallback receive this
 * fragment and work through its public members.
 */
class FillColorFragment : BaseErrorFragment<FragmentFillcolorBinding>() {

    /**
     * The view is taken from binding on first access and then cached, so onDestroy and saveAndExit
     * release the same instance that was set up.
     */
    @get:JvmName("numberViewLazy") private val numberView: FillColorNumberView by lazy { binding.numberView }
    @JvmField var coloringId = ""
    /**
     * Start of the current timing interval, restamped by onResume and at the end of every
     * accumulateTime call.
     */
    @JvmField var resumeTimeMillis = 0L
    /**
     * Time measured but not yet added to a ColorRecord; it grows while accumulateTime is called
     * with a null record.
     */
    var elapsedTimeMillis = 0L
    /**
     * promptCount and lastPromptTimeMillis decide when saveThumbnailIfNeeded writes a thumbnail,
     * and both are reset each time one is queued.
     */
    @JvmField var promptCount = 0
    var lastPromptTimeMillis = 0L
    /**
     * Latches after the first 100% reading so that the completion saves in updateProgress run only
     * once.
     */
    var completed = false
    @JvmField var hasLoaded = false
    /**
     * While this flag is true, leaving the screen shows a confirmation dialog instead of saving
     * and finishing at once.
     */
    @JvmField var loading = AtomicBoolean(false)
    var colorSwatches: SparseArray<NumberSlot>? =
        null

    /**
     * TipViewModel and TimerViewModel are scoped to this fragment, while MusicViewModel is scoped
     * to the activity and shared with it.
     */
    @get:JvmName("pageViewModelLazy") private val pageViewModel by viewModels<TipViewModel>()
    val propsViewModel by viewModels<TimerViewModel>()
    val resultViewModel by activityViewModels<MusicViewModel>()

    @get:JvmName("imageCacheLazy") private val imageCache by lazy { ImageMetrics() }
    val viewHolderCache by lazy { ImagePool() }

    val shadeAdapter = ShadingSelectionDelegate()

    @JvmField val colorAdapter = FillColorAdapter()
    @JvmField var coloringType = ""
    var adHelper: ExchangeShadeDialog? = null
    @JvmField var lastBitmapTask: BuyBulbDialog? = null
    @JvmField var shadeSelector: PopupContentWindow? = null

    override fun initView() {
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // A missing argument becomes an empty string, so the checks below only have to test for
        // emptiness.
        coloringId = arguments?.getString("coloringId", "") ?: ""
        coloringType = arguments?.getString("type", "") ?: ""

        // With no id and no entity already held by the view model there is nothing to load, so the
        // host activity is closed.
        if (!viewModel.hasEntity) {
            if (coloringId.isEmpty()) {
                activity?.finish()
                return
            }
        }

        // The success animation's bottom margin scales with screen width, at 175 per 375 of width:
        // a 1080-pixel-wide screen gives 504.
        ScreenUtils.getScreenWidth().let { screenWidth ->
            (binding.loadingBinding.successAnimation.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                (screenWidth * 175 / 375f).toInt()
        }

        try {
            // Picks one loading tip at random; if the array lookup or the random pick throws, the
            // catch shows the first tip instead.
            binding.loadingBinding.hintText.text = StringResources.getStringArray(R.array.loading_tips)[Random.nextInt(0, StringResources.getStringArray(R.array.loading_tips).size)]
        } catch (e: Exception) {
            binding.loadingBinding.hintText.text = StringResources.getStringArray(R.array.loading_tips)[0]
        }
        // An id passed in the arguments takes priority over the entity in the view model.
        // Otherwise the id is copied from that entity so that retry and saving use it.
        if (coloringId.isNotEmpty()) {
            viewModel.startLoadFromPath(coloringId, "")
        } else {
            System.currentTimeMillis()
            viewModel.coloringEntity.let {
                coloringId = it.coloringId
                viewModel.startParseConfig(it)
            }
        }

        // Reads the stored "select_shade_name" row, the key selectShade writes. It falls back to
        // "shade_red" when the store is unavailable or no row matches.
        val box = BoxStoreHolder.store?.boxFor(KVStringDao::class.java)
        var list = box?.query()?.let { query ->
            QueryUtils.findEqual(query, KVStringDaoInfo.keyProperty, "select_shade_name", QueryBuilder.StringOrder.CASE_SENSITIVE)
        }

        val shadeName = if (list == null || list.isEmpty()) "shade_red" else list.first().value
        // The not-null assertion throws if the stored name has no entry in shadeResIds.
        binding.borderImageView.setImageResource(ShadeHelper.shadeResIds[shadeName]!!)
        // The shade list is prepared on the IO dispatcher so the main thread is not blocked.
        lifecycleScope.launch(Dispatchers.IO) {
            InitShadeSuspend(this@FillColorFragment)
        }

        // Observers are bound to the fragment's own lifecycle, and each one receives a distinct
        // code from 0 to 7 that tells them apart.
        viewModel.loadStateLiveData.observe(this, FillColorObserver(this, 7))
        viewModel.coloringEntityLiveData.observe(this, FillColorObserver(this, 0))
        viewModel.fillColorInfoLiveData.observe(this, FillColorObserver(this, 1))
        (pageViewModel.progressLiveData.value as MutableLiveData<Int>).observe(this, FillColorObserver(this, 2))
        UserManager.userInfoLiveData.observe(this, FillColorObserver(this, 3))
        pageViewModel.getTipLiveData().observe(this, FillColorObserver(this, 4))
        pageViewModel.getStateLiveData().observe(this, FillColorObserver(this, 5))
        (propsViewModel.dataLiveData.value as MutableLiveData<ComboInfo>).observe(this, FillColorObserver(this, 6))
    }

    fun setFillBackground(resName: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            SetFillBgSuspend(resName, this@FillColorFragment)
        }
    }

    override fun initData() {

        val viewsToClick = arrayOf<View>(
            binding.firstImageView,
            binding.fourthImageView,
            binding.secondImageView,
            binding.thirdImageView,
            binding.borderImageView,
            binding.secondFrameLayout,
            binding.loadFailBinding.retryBtn
        )

        // One listener serves all seven views and dispatches on the view id.
        ClickBinder.bind(viewsToClick) { view ->
            when (view.id) {
                R.id.fourth_image_view_017a -> {
                    val numberView = getNumberView()
                    if (numberView.isZoomed) {
                        // Animates the zoom back to normal over 300 ms before the reset button is
                        // hidden.
                        numberView.resetZoom(300)
                    }
                    binding.fourthImageView.visibility = View.GONE
                }

                R.id.second_image_view -> {
                    // Cancels any pending show-tip message so the tip does not appear after the
                    // user has already pressed the hint button.
                    getPageViewModel().tipHandler.removeMessages(getPageViewModel().showTipMsg)
                    val tipViewModel = getPageViewModel()
                    val actionUid = coloringId
                    KeyValueStore.putBoolean("has_show_poprs_tips", true)
                    tipViewModel.tipShown.set(true)
                    // Spend one bulb on a hint when the user still has any left
                    val consumed = if (UserManager.getCoins() > 0) {
                        // The ledger entry with bulbAdd of -1 records one bulb spent on this
                        // coloring. updateUserInfo then refreshes the user data, which the
                        // observer with code 3 receives.
                        val record = PropsRecord()
                        record.userId = ""
                        record.bulbAdd = -1
                        record.createTime = TimeProvider.currentTime()
                        record.actionCode = RewardType.consume_bulb.name
                        record.actionUid = actionUid
                        record.reset()
                        BoxStoreHolder.store?.boxFor(PropsRecord::class.java)?.put(record)
                        UserManager.updateUserInfo(UserInfoUpdate)
                        tipViewModel.refreshProgress()
                        tipViewModel.getStateLiveData().value = tipViewModel.stateTipUsed
                        true
                    } else {
                        tipViewModel.getStateLiveData().value = tipViewModel.stateNoBulb
                        false
                    }
                    // The color record is updated only when a bulb was actually spent; with no
                    // coins the state is set to stateNoBulb and nothing is saved.
                    if (consumed) {
                        viewModel.updateColorRecord(-1, true)
                    }
                }

                R.id.first_image_view -> {
                    EventTracker.INSTANCE.logClick("page_painting", "pos_background", emptyMap())
                    EventTracker.INSTANCE.logPageView("page_background", emptyMap())
                    EventTracker.INSTANCE.trackFirebase("show_background_panel", emptyMap())
                    // The panel is opened only when it is not already visible. Setting it to
                    // INVISIBLE keeps it in the layout, so it is measured before the posted task
                    // with mode 0 runs.
                    if (binding.secondFrameLayout.visibility != View.VISIBLE) {
                        flashAnimator?.cancel()
                        binding.secondFrameLayout.visibility = View.INVISIBLE
                        binding.secondFrameLayout.post(
                            FillColorTask(
                                this@FillColorFragment,
                                0
                            )
                        )
                    }
                }

                R.id.third_image_view -> exitWithConfirm(true)
                R.id.second_frame_layout -> {
                    // Tapping the visible panel cancels any flash animation and posts the task
                    // with mode 1.
                    if (binding.secondFrameLayout.visibility == View.VISIBLE) {
                        flashAnimator?.cancel()
                        binding.secondFrameLayout.post(
                            FillColorTask(
                                this@FillColorFragment,
                                1
                            )
                        )
                    }
                }

                R.id.retry_btn_033a -> {
                    // isValidClick filters out repeated taps. Retry re-parses the entity already
                    // held, or otherwise reloads by coloringId.
                    if (ClickUtils.isValidClick()) {
                        if (viewModel.hasEntity) {
                            viewModel.startParseConfig(viewModel.coloringEntity)
                        } else {
                            viewModel.startLoadFromPath(coloringId, "")
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Any exception from tearing down the number view is swallowed, so the image cleanup and
        // super.onDestroy still run.
        try {
            getNumberView().setStateChangedListener(null)
            getNumberView().setOnTouchStateChangedListener(null)
            getNumberView().release()
        } catch (_: Exception) {
        }
        getImageCache().let {
            // Animations are cleared before the references are dropped, so no view is left
            // animating after the lists are emptied.
            for (imageView in it.dots) {
                imageView.clearAnimation()
            }
            it.dots.clear()
        }
        viewHolderCache.imageViews.let {
            for (imageView in it) {
                imageView.clearAnimation()
            }
            it.clear()
        }
        super.onDestroy()
    }

    /**
     * Stops all three loading animations and redraws the fill view in its stopped state.
     */
    fun resetLoading() {
        binding.loadingBinding.fillColorView.let {
            it.animator?.cancel()
            it.invalidate()
        }
        binding.loadingBinding.loadingAnimation.cancelAnimation()
        binding.loadingBinding.successAnimation.cancelAnimation()
    }

    fun updateProgress() {
        // Returns early when the view is not alive, because binding is used below.
        if (!isViewAlive()) return

        val percent = viewModel.getCurrentPercent()
        binding.progressView.setPercentage(percent.toFloat())
        binding.titleText.text = "$percent%"
        // The first reading at or above 100 saves the record at once and saves the finished image.
        // The thumbnail call uses isBackground set to true, so it writes a thumbnail only if
        // promptCount is above 0; otherwise it returns without saving.
        if (percent >= 100 && !completed) {
            completed = true
            viewModel.getColorRecord()?.let { viewModel.saveRecordThrottled(it, true) }
            viewModel.saveFinishedImage(null)
            saveThumbnailIfNeeded(true)
        }
    }

    /**
     * Adds the time since resumeTimeMillis to elapsedTimeMillis. For example, a resume at 10,000
     * and a pause at 70,000 add 60,000. With a record, the total is moved into fillingTime and
     * elapsedTimeMillis returns to 0; with immediate set, the record is also written to the store.
     * With a null record the time keeps building up. Restamping the start at the end stops the
     * same interval from being counted twice.
     */
    fun accumulateTime(colorRecord: ColorRecord?, immediate: Boolean) {
        if (colorRecord == null) {
            elapsedTimeMillis += (System.currentTimeMillis() - resumeTimeMillis)
        } else {
            elapsedTimeMillis += (System.currentTimeMillis() - resumeTimeMillis)
            if (immediate) {
                colorRecord.fillingTime += elapsedTimeMillis
                colorRecord.reset()
                BoxStoreHolder.store?.boxFor(ColorRecord::class.java)?.put(colorRecord)
            } else {
                colorRecord.fillingTime += elapsedTimeMillis
            }
            AnimLogger.tag("fill_time")
                .info("新增的时长：$elapsedTimeMillis 当前总时长：${colorRecord.fillingTime}")
            elapsedTimeMillis = 0
        }
        resumeTimeMillis = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // The record is saved first, then the thumbnail check runs with its defaults. Time is then
        // added only while the coloring is unfinished, and any failure is reported to Crashlytics
        // rather than thrown.
        viewModel.getColorRecord()?.let {
            viewModel.saveRecordThrottled(it, true)
        }
        saveThumbnailIfNeeded()
        try {
            if (!viewModel.coloringEntity.isCompleted) {
                accumulateTime(viewModel.coloringEntity.colorRecord, true)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Opens a new timing interval that the next onPause or accumulateTime call closes.
        resumeTimeMillis = System.currentTimeMillis()
    }

    fun getNumberView(): FillColorNumberView = numberView

    fun getPageViewModel() = pageViewModel

    fun getImageCache() = imageCache

    var tipsDialog: LeaveDialog? = null
    @JvmField var flashAnimator: ValueAnimator? = null

    private fun exitWithConfirm(handleResult: Boolean) {
        // The dialog is created once and reused, so its percent is the value read when it was
        // first created.
        if (loading.get()) {
            var dialog = tipsDialog
            if (dialog == null) {
                dialog = LeaveDialog().also {
                    it.percent = viewModel.getCurrentPercent()
                    it.callback = ToggleResultCallback(this, handleResult)
                    tipsDialog = it
                }
            }

            // Prevents the same dialog from being shown twice.
            if (!dialog.isDialogShowing()) {
                dialog.show(parentFragmentManager, "")
            }
        } else {
            saveAndExit(handleResult)
        }
    }

    /**
     * Saves the record, runs the thumbnail check with shouldSkip equal to handleResult, releases
     * the number view, and then finishes the activity.
     */
    fun saveAndExit(handleResult: Boolean) {
        viewModel.getColorRecord()?.let { it ->
            viewModel.saveRecordThrottled(it, true)
        }

        saveThumbnailIfNeeded(shouldSkip = handleResult)
        getNumberView().release()
        activity?.finish()
    }

    @JvmOverloads fun saveThumbnailIfNeeded(
        isBackground: Boolean = true,
        shouldSkip: Boolean = false
    ) {
        // A thumbnail is saved after five or more prompts once more than 5,000 ms have passed
        // since the last save, or when isBackground is set and promptCount is above 0. abs keeps
        // the time test positive even if the clock moves backward.
        val shouldSave = (
                promptCount >= 5 &&
                        abs(System.currentTimeMillis() - lastPromptTimeMillis) > 5000
                ) || (isBackground && promptCount > 0)
        if (!shouldSave) {
            // When the counters do not call for a save, shouldSkip still allows one if thumb.jpg
            // does not exist under the root path and the coloring id, and at least one region is
            // completed.
            if (!shouldSkip) return

            // Only create a thumbnail when none exists yet and something has been colored
            var needThumbnail = false
            if (viewModel.hasEntity) {
                val entity = viewModel.coloringEntity
                val savePath =
                    AppFiles.getRootPath() + File.separator + entity.coloringId + File.separator
                if (!FileUtils.exists(File(savePath, "thumb.jpg"))) {
                    if (viewModel.fillColorInfo.completedIds.isNotEmpty()) {
                        needThumbnail = true
                    }
                }
            }
            if (!needThumbnail) return
        }

        // The counters are reset before the task is queued, so later calls are held back again.
        promptCount = 0
        lastPromptTimeMillis = System.currentTimeMillis()
        viewModel.let { saveThumbnailInfo ->
            if (saveThumbnailInfo.fillColorInfo.mainBitmap != null && saveThumbnailInfo.fillColorInfo.maskBitmap != null) {
                ThreadUtils.executeByIo(
                    ThumbnailTask(
                        viewModel,
                        false
                    )
                )
            }
        }
    }

    /**
     * Created enabled and registered in initView with this fragment as owner, so it is removed
     * with the fragment's lifecycle.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            exitWithConfirm(true)
        }
    }

    companion object {
        const val MODE_DEFAULT = 0
        fun selectShade(
            fillColorFragment: FillColorFragment,
            shadeInfo: ShadeInfo
        ) {
            // Keeps one selection: every item is cleared, then the chosen one is marked and set as
            // paid. The list is redrawn, the border is updated, and the name is stored for
            // initView to read on the next launch.
            for (item in fillColorFragment.shadeAdapter.items) {
                item.hasSelect = false
            }
            shadeInfo.hasSelect = true
            shadeInfo.paidState = 1
            fillColorFragment.shadeAdapter.notifyDataSetChanged()
            fillColorFragment.binding.borderImageView.setImageResource(shadeInfo.resId)
            KeyValueStore.putString("select_shade_name", shadeInfo.resName)
        }
    }
}
