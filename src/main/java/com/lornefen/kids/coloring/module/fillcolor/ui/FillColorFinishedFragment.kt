/*
 * Shows a finished colouring: it fills the title texts from the view model's entity, then displays
 * one result bitmap and sizes it for the screen. If a usable mask bitmap already exists and no
 * reload was requested, that bitmap goes straight into secondImageView. Otherwise it first tries
 * the view model's finished bitmap, may re-parse the config and download missing files, and
 * observes LiveData for a bitmap. isBitmapShown lets only the first bitmap through, so later
 * emissions are ignored. calculateLayout turns the root frame's measured size into a ViewInfo for
 * the posted FillColorRunnable.
 */
package com.lornefen.kids.coloring.module.fillcolor.ui

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.analytics.EventTracker
import app.fillcolor.finished.BaseErrorFragment
import app.fillcolor.finished.FillColorRunnable
import app.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import app.util.ClickBinder
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.databinding.FragmentFillcolorFinishedBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class FillColorFinishedFragment :
    BaseErrorFragment<FragmentFillcolorFinishedBinding>() {
    /**
     * Set once a bitmap has been put on screen and never reset here; showColoredBitmap returns
     * early while it is true.
     */
    private val isBitmapShown = AtomicBoolean(false)

    /**
     * Divisor used by calculateLayout to halve leftover space when centring.
     */
    val stepCount = 2
    /**
     * Each margin is the dp value doubled, so one subtraction removes it from both sides.
     * calculateLayout halves the vertical ones again for the top offset.
     */
    private val HORIZONTAL_MARGIN = SizeUtils.dp2px(20.0f) * 2
    private val VERTICAL_MARGIN = SizeUtils.dp2px(20.0f) * 2
    private val BOTTOM_MARGIN = SizeUtils.dp2px(56.0f) * 2

    /** The frame's stroke around the coloured picture. */
    val bottomMargin: Int get() = BOTTOM_MARGIN

    /**
     * A missing entity ends the activity at once. Otherwise the code takes the fast path when a
     * live mask bitmap exists and no reload was asked for, and the loading path in every other
     * case.
     */
    override fun initView() {
        // ======== 页面异常============
        if (!viewModel.hasEntity) {
            // Returning here also skips the back callback and every observer, since the entity
            // they read is absent.
            activity?.finish()
            return
        }

        // ======== 封面图加载============
        val needLoadData = arguments?.getBoolean("needLoadData", false) ?: false
        val colorEntity = viewModel.coloringEntity
        binding.subtitleText.text = colorEntity.name
        binding.titleText.text = colorEntity.description
        val coloredBitmap = viewModel.fillColorInfo.maskBitmap
        // A null or recycled mask bitmap, or a reload flag, sends control to the loading path.
        if (needLoadData
            || coloredBitmap == null
            || coloredBitmap.isRecycled
        ) {
            binding.dividerView.alpha = 1f
            binding.firstImageView.alpha = 1f
            // Runs before any observer is added, so a finished bitmap found now wins over mask
            // bitmaps that arrive later.
            showFinishedBitmap()
            // The resource directory is prepared only when no path is set yet.
            if (TextUtils.isEmpty(viewModel.resDirPath)) {
                viewModel.prepareResDir(colorEntity)
            }
            // 先判断有些较小的本地数据，是否存在文件来控制
            val needDownload = !viewModel.hasDownloadedFiles()
            // Parses the config again when a reload was requested or when local files are missing.
            if (arguments?.getBoolean("needLoadData", false) == true || needDownload) {
                viewModel.startParseConfig(colorEntity)
                if (needDownload) {
                    // The loading overlay appears only when files must be downloaded; a state with
                    // retries equal to -1 hides it.
                    binding.loadingBinding.root.visibility = View.VISIBLE
                    viewModel.loadStateLiveData.observe(this) { state ->
                        if (state.retries == -1) {
                            binding.loadingBinding.root.visibility = View.GONE
                        }
                    }
                }
                // A null info ends the activity. A mask bitmap is shown, and the overlay hidden,
                // only when a download was needed.
                viewModel.fillColorInfoLiveData.observe(this) { p ->
                    if (p == null) {
                        // 页面异常
                        requireActivity().finish()
                        return@observe
                    }
                    val coloredBitmap1 = p.maskBitmap
                    // Without a download this observer only watches for null, leaving display to
                    // showFinishedBitmap.
                    if (!needDownload || coloredBitmap1 == null) {
                        return@observe
                    }
                    showColoredBitmap(coloredBitmap1)
                    binding.loadingBinding.root.visibility = View.GONE
                }
            } else {
                // Files are present and no reload was requested, so any mask bitmap from the
                // LiveData may be shown. A null one is dropped by showColoredBitmap.
                viewModel.fillColorInfoLiveData.observe(this) { p ->
                    if (p == null) {
                        // 页面异常
                        requireActivity().finish()
                        return@observe
                    }
                    showColoredBitmap(p.maskBitmap)
                }
            }
        } else {
            // In the fast path the bitmap is set directly, without alpha changes, and the runnable
            // goes to rootFrameLayout with 0 instead of rootLayout with 1.
            if (!isBitmapShown.get()) {
                isBitmapShown.set(true)
                binding.secondImageView.setImageBitmap(coloredBitmap)
                binding.rootFrameLayout.post(
                    FillColorRunnable(
                        this,
                        coloredBitmap,
                        0
                    )
                )
            }
        }
        // The fragment is the lifecycle owner, so the callback only takes back presses while the
        // fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * Enabled from creation, so back always finishes the activity rather than popping the
     * fragment.
     */
    private val backCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        }

    /**
     * One click handler serves both buttons and branches on the view id.
     */
    override fun initData() {
        // ======== 按钮============
        ClickBinder.bind(binding.buttonText, binding.loadFailBinding.retryBtn) { v: View ->
            val id = v.id
            if (id == R.id.button_text) {
                EventTracker.INSTANCE.logClick(
                    "page_painting_result",
                    "pos_got_it",
                    emptyMap()
                )
                activity?.finish()
            } else if (id == R.id.retry_btn_033a) {
                // A retry is dropped whenever ClickUtils.isValidClick returns false.
                if (!ClickUtils.isValidClick()) {
                    return@bind
                }
                // coloringEntity is read only after hasEntity is checked. Without an entity, the
                // event is recorded to Crashlytics and no retry happens.
                if (viewModel.hasEntity) {
                    viewModel.startParseConfig(viewModel.coloringEntity)
                } else {
                    FirebaseCrashlytics.getInstance()
                        .recordException(RuntimeException("colorEntity is not initialized"))
                }
            }
        }
    }

    /**
     * Reads measured sizes, so it only makes sense after layout. It divides by bitmap width, and
     * by height when the picture is too tall, so a zero dimension throws ArithmeticException.
     * Example with 40px per 20dp (margins 80/80/224), a 1080x1920 frame, rootLayout height 300 and
     * a 1000x1000 bitmap: maxContentHeight is 1616, width 776, height 776, content 1076, giving
     * left 152 and top 422.
     */
    fun calculateLayout(bitmap: Bitmap): ViewInfo {
        val screenHeight = binding.rootFrameLayout.height
        val screenWidth = binding.rootFrameLayout.width
        Timber.d(
            "screenHeight is " + screenHeight + "   bgHeight is " + binding.dividerView
                .height
        )
        var bgHeight: Int
        var bgWidth: Int
        var bgX: Float
        var bgY: Float
        val maxContentHeight = (screenHeight - VERTICAL_MARGIN) - BOTTOM_MARGIN
        // The width limit also subtracts BOTTOM_MARGIN.
        var maxContentWidth = screenWidth - HORIZONTAL_MARGIN - BOTTOM_MARGIN
        // Despite its name, this holds rootLayout's height, which is stacked under the picture.
        val firstLayoutWidth = binding.rootLayout.height
        // Fits the picture to the maximum width and keeps the aspect ratio, using integer division
        // that truncates.
        bgHeight = maxContentWidth * bitmap.height / bitmap.width
        val contentHeight = bgHeight + firstLayoutWidth
        // Too tall: with a 500x1000 bitmap in the example, height 1552 plus 300 exceeds 1616.
        // Height becomes 1316, width 658, left 211 and top 152.
        if (contentHeight > maxContentHeight) {
            // 适配高度
            bgHeight = maxContentHeight - firstLayoutWidth
            bgWidth = bgHeight * bitmap.width / bitmap.height

            // 布局居中
            bgX = (screenWidth - bgWidth) / stepCount.toFloat()
            // In this branch the top is fixed at half of both vertical margins, not centred.
            bgY =
                VERTICAL_MARGIN / stepCount.toFloat() + BOTTOM_MARGIN / stepCount.toFloat()
        } else {
            // 适配宽度
            bgWidth = maxContentWidth

            // 布局居中
            bgX = (screenWidth - bgWidth) / stepCount.toFloat()
            // Centres the picture and rootLayout together vertically.
            bgY = (screenHeight - contentHeight) / stepCount.toFloat()
        }
        return ViewInfo(bgWidth, bgHeight, bgX, bgY)
    }


    /**
     * A null bitmap is ignored. secondImageView starts transparent, and the posted runnable reads rootLayout
     * after layout.
     */
    fun showColoredBitmap(coloredBitmap: Bitmap?) {
        // Only the first non-null bitmap is displayed; every later call does nothing.
        if (coloredBitmap == null || isBitmapShown.get()) {
            return
        }
        isBitmapShown.set(true)

        binding.dividerView.alpha = 1f
        binding.firstImageView.alpha = 1f
        binding.secondImageView.alpha = 0f
        binding.secondImageView.setImageBitmap(coloredBitmap)
        // Posts the runnable with 1 on rootLayout, unlike the fast path in initView.
        binding.rootLayout.post(
            FillColorRunnable(
                this,
                coloredBitmap,
                1
            )
        )
    }

    /**
     * Shows the view model's finished bitmap at once if it is present and not recycled. A null or
     * recycled one is reported to Crashlytics, and the code then observes finishBitmapLiveData.
     * Any exception is recorded and swallowed.
     */
    fun showFinishedBitmap() {
        try {
            val finishedBitmap: Bitmap? = viewModel.getFinishedBitmap()

            if (finishedBitmap != null) {
                if (finishedBitmap.isRecycled) {
                    Timber.tag("fill_finished").e("finishColoredBitmap is isRecycled")
                    FirebaseCrashlytics.getInstance()
                        .recordException(RuntimeException("finishColoredBitmap is isRecycled"))
                } else {
                    Timber.tag("fill_finished")
                        .d("finishColoredBitmap 封面图展示正常========")
                    showColoredBitmap(finishedBitmap)
                    // Returning skips the LiveData fallback, because a bitmap is already on
                    // screen.
                    return
                }
            } else {
                Timber.tag("fill_finished").e("finishColoredBitmap is null")
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("finishColoredBitmap is null"))
            }

            val bitmapLiveData = viewModel.finishBitmapLiveData
            // Every emission is forwarded; showColoredBitmap drops all of them after the first
            // bitmap is shown.
            bitmapLiveData.observe(this) { bitmap: Bitmap? ->
                showColoredBitmap(bitmap)
            }
        } catch (e1: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e1)
        }
    }

    /**
     * calculateLayout's result: picture width and height in px, plus left and top offsets within
     * rootFrameLayout.
     */
    data class ViewInfo(var width: Int, var height: Int, var left: Float, var top: Float)

    companion object {
        const val defaultCode = 0
    }
}
