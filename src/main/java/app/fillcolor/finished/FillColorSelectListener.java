/*
 * Handles state changes from the number-colouring view for one FillColorFragment, reading and
 * writing that fragment's binding, adapter, view models and counters directly. onTap sends a dot
 * from the tap toward the progress bar and updates the combo state in the timer view model.
 * onAreaColored records the area in the matching palette group, persists it, restarts the idle-tip
 * timer and refreshes progress. onCurrentRegionChanged moves the palette selection. onDone tears
 * down the palette UI and starts the finish sequence by posting FillColorTask type 3.
 */
package app.fillcolor.finished;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.coloring.ClearViewsAnimatorListener;
import app.coloring.ImageMetrics;
import app.coloring.ShadeMoveListener;
import app.event.ColoringEvent;
import app.event.ColoringFinishedEvent;
import app.fillcolor.adapter.FillColorAdapter;
import app.fillcolor.coroutine.FillColorViewModel;
import app.fillcolor.coroutine.TimerViewModel;
import app.fillcolor.coroutine.TipViewModel;
import app.model.ColorRegion;
import app.model.ComboInfo;

import com.lornefen.kids.coloring.databinding.FragmentFillcolorBinding;
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFragment;
import com.lornefen.kids.coloring.module.fillcolor.widget.FillColorNumberView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public final class FillColorSelectListener implements FillColorNumberView.StateChangedListener {
    public final FillColorFragment fragment;

    public FillColorSelectListener(FillColorFragment fillColorFragment) {
        this.fragment = fillColorFragment;
    }

    @Override
    public void onDone() {
        // Returns early once the fragment reports destroyed, so in that case neither the UI
        // teardown nor the ColoringFinishedEvent happens.
        if (this.fragment.getDestroyed()) {
            return;
        }
        PopupWindow popupWindow = this.fragment.shadeSelector;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Emptying the adapter list clears the palette rows before the recycler view itself is
        // hidden below.
        this.fragment.colorAdapter.setList(CollectionsKt.emptyList());
        FragmentFillcolorBinding fragmentFillcolorBinding = this.fragment.binding;
        View progressView = fragmentFillcolorBinding.progressView;
        // Each of the following controls is set to GONE (8), so none of them keeps layout space
        // around the finished picture.
        progressView.setVisibility(8);
        FragmentFillcolorBinding fragmentFillcolorBinding2 = this.fragment.binding;
        ImageView imageView = fragmentFillcolorBinding2.firstImageView;
        imageView.setVisibility(8);
        FragmentFillcolorBinding fragmentFillcolorBinding3 = this.fragment.binding;
        TextView textView = fragmentFillcolorBinding3.titleText;
        textView.setVisibility(8);
        FragmentFillcolorBinding fragmentFillcolorBinding4 = this.fragment.binding;
        ImageView imageView2 = fragmentFillcolorBinding4.fourthImageView;
        imageView2.setVisibility(8);
        FragmentFillcolorBinding fragmentFillcolorBinding5 = this.fragment.binding;
        ImageView imageView3 = fragmentFillcolorBinding5.secondImageView;
        imageView3.setVisibility(8);
        FragmentFillcolorBinding fragmentFillcolorBinding6 = this.fragment.binding;
        ImageView imageView4 = fragmentFillcolorBinding6.ivBulbAdd;
        imageView4.setVisibility(8);
        FragmentFillcolorBinding fragmentFillcolorBinding7 = this.fragment.binding;
        TextView textView2 = fragmentFillcolorBinding7.buttonText;
        textView2.setVisibility(8);
        FragmentFillcolorBinding fragmentFillcolorBinding8 = this.fragment.binding;
        ImageView imageView5 = fragmentFillcolorBinding8.thirdImageView;
        imageView5.setVisibility(8);
        FragmentFillcolorBinding fragmentFillcolorBinding9 = this.fragment.binding;
        View view = fragmentFillcolorBinding9.dividerView;
        view.setVisibility(8);
        FragmentFillcolorBinding fragmentFillcolorBinding10 = this.fragment.binding;
        RecyclerView recyclerView = fragmentFillcolorBinding10.firstRecyclerView;
        recyclerView.setVisibility(8);
        // Zeroing the padding also affects onTap, which adds the number view's paddingTop to the
        // tap y; after this point that offset is 0.
        this.fragment.getNumberView().setPadding(0, 0, 0, 0);
        // Posting puts FillColorTask type 3 on the view's message queue instead of running it
        // inline; type 3 then posts type 4 after 500 ms, which navigates to the result page.
        this.fragment.getNumberView().post(new FillColorTask(this.fragment, 3));
        // The finished event is posted only when coloringId is set; a null id skips it silently.
        String str = this.fragment.coloringId;
        if (str != null) {
            EventBus.getDefault().post(new ColoringFinishedEvent(str));
        }
    }

    /**
     * Handles a tap at (f, f2) with timestamp j. It first animates one dot from the tap toward the
     * progress bar, then updates the combo counter, and finally stores j as the last tap time.
     */
    @Override
    public void onTap(float f, float f2, long j) {
        FillColorFragment fillColorFragment = this.fragment;
        ImageMetrics flyAnimHelper = fillColorFragment.getImageCache();
        Context context = fillColorFragment.requireContext();
        // Adds the number view's top padding to the tap y. For example, a tap at y=100 with
        // paddingTop 40 places the dot around y=140.
        float tapY = f2 + fillColorFragment.getNumberView().getPaddingTop();
        ArrayList<ImageView> resultList = new ArrayList<>();
        // reuse a pooled view that has already faded out, otherwise create one
        ImageView flyView = null;
        Iterator<ImageView> iterator = flyAnimHelper.dots.iterator();
        while (iterator.hasNext()) {
            ImageView candidate = iterator.next();
            // A pooled dot whose alpha is exactly 0 counts as free and the first one found is
            // reused, so the pool only grows when every existing dot is still visible.
            if (candidate.getAlpha() == 0.0f) {
                flyView = candidate;
                break;
            }
        }
        if (flyView == null) {
            flyView = new ImageView(context);
        }
        flyView.setLayoutParams(new ViewGroup.LayoutParams(flyAnimHelper.dotSize, flyAnimHelper.dotSpacing));
        Random random = Random.Default;
        int offsetX = flyAnimHelper.dotSizeSmall;
        // Kotlin's nextInt(from, until) excludes the upper bound, so with dotSizeSmall 10 the dot
        // lands from 10 px before to 9 px after the tap on each axis. A dotSizeSmall of 0 gives an
        // empty range, and nextInt throws.
        flyView.setX(f + random.nextInt(-offsetX, offsetX));
        int offsetY = flyAnimHelper.dotSizeSmall;
        flyView.setY(tapY + random.nextInt(-offsetY, offsetY));
        // Full alpha keeps this dot from being picked out of the pool by another tap while it is
        // in flight.
        flyView.setAlpha(1.0f);
        flyView.setImageResource(2131689481);
        // A reused dot is already in the pool, so only a newly created one is added, and each view
        // appears in the pool once.
        if (!flyAnimHelper.dots.contains(flyView)) {
            flyAnimHelper.dots.add(flyView);
        }
        resultList.add(flyView);
        FragmentFillcolorBinding binding = fillColorFragment.binding;
        // The target is the left edge of progressView at its vertical centre and is also stored as
        // lastX/lastY. getHeight() / 2 is integer division, so a height of 31 gives an offset of
        // 15.
        float targetX = binding.progressView.getX();
        float targetY = binding.progressView.getY() + binding.progressView.getHeight() / 2;
        fillColorFragment.getImageCache().lastX = targetX;
        fillColorFragment.getImageCache().lastY = targetY;
        ImageMetrics animHelper = fillColorFragment.getImageCache();
        ViewGroup rootView = binding.containerLayout;
        float halfHeight = binding.progressView.getHeight() / 2.0f;
        float progressWidth = binding.progressView.getWidth();
        // Start positions are captured before each dot is added to containerLayout. Both lists
        // follow the index order of resultList, which ShadeMoveListener receives alongside them.
        ArrayList<Float> startXs = new ArrayList<>();
        ArrayList<Float> startYs = new ArrayList<>();
        for (ImageView item : resultList) {
            startXs.add(Float.valueOf(item.getX()));
            startYs.add(Float.valueOf(item.getY()));
            rootView.addView(item);
        }
        // A one-second animator from 0 to 1 drives ShadeMoveListener with the start positions,
        // ImageMetrics, half the bar height and the bar width; ClearViewsAnimatorListener gets the
        // same dots and the container.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(1000L);
        animator.addUpdateListener(new ShadeMoveListener(resultList, startXs, animHelper, halfHeight, startYs, progressWidth));
        animator.addListener(new ClearViewsAnimatorListener(resultList, rootView));
        animator.start();
        TimerViewModel comboViewModel = this.fragment.getPropsViewModel();
        float centerX = this.fragment.binding.containerLayout.getWidth() / 2.0f;
        float centerY = this.fragment.binding.containerLayout.getHeight() / 2.0f;
        // Example with delayMs 500: taps at 1000 and 1400 give an interval of 400, so retryCount
        // rises and a ComboInfo centred on containerLayout is published. A following tap at 2000
        // gives 600, which resets the count to 0 and publishes nothing.
        long interval = j - comboViewModel.lastTimestamp;
        // a tap within the combo interval continues the combo, a later one resets it
        if (interval <= comboViewModel.delayMs) {
            // Because of the pre-increment, the first continued tap after a reset reports a count
            // of 1.
            String message = "\u8fde\u51fb\u4e86" + (++comboViewModel.retryCount) + " \u6b21";
            Timber.d(message);
            // The same ComboInfo instance is mutated and set again on the inner MutableLiveData
            // each time, so observers receive one shared object whose fields change between
            // emissions.
            ComboInfo comboInfo = comboViewModel.offset;
            comboInfo.comboX = centerX;
            comboInfo.comboY = centerY;
            comboInfo.comboCount = comboViewModel.retryCount;
            ((androidx.lifecycle.MutableLiveData<ComboInfo>) comboViewModel.dataLiveData.getValue()).setValue(comboViewModel.offset);
        } else {
            String message = "\u70b9\u51fb\u8d85\u65f6\uff0c\u95f4\u9694 " + interval + " ms,\u8fde\u51fb\u4e2d\u65ad===========";
            Timber.e(message);
            comboViewModel.retryCount = 0;
        }
        // The timestamp is stored on both branches, so a timed-out tap opens the next combo
        // window.
        comboViewModel.lastTimestamp = j;
    }

    @Override
    public void onCurrentRegionChanged(int i) {
        // Passes region index i and firstRecyclerView to updateSelection; no other state is
        // touched.
        FillColorAdapter fillColorAdapter = this.fragment.colorAdapter;
        FragmentFillcolorBinding fragmentFillcolorBinding = this.fragment.binding;
        RecyclerView recyclerView = fragmentFillcolorBinding.firstRecyclerView;
        fillColorAdapter.updateSelection(recyclerView, i);
    }

    /**
     * Called with the id of a newly coloured area. It bumps promptCount, lets the fragment decide
     * on a thumbnail save (passing false), updates the matching group's row, records the area in
     * the view model, restarts the tip timer, refreshes progress and accumulates time.
     */
    @Override
    public void onAreaColored(int i) {
        FillColorFragment fillColorFragment = this.fragment;
        fillColorFragment.promptCount++;
        fillColorFragment.saveThumbnailIfNeeded(false);
        FillColorAdapter fillColorAdapter = this.fragment.colorAdapter;
        Timber.tag("select_anim").d("updateSelectProgress: \u4e0a\u4e00\u4e2a\u9700\u8981\u7740\u8272\u7684\u5206\u7ec4Id:"
                + fillColorAdapter.selectedGroupIndex + "  \u603b\u7684\u5206\u7ec4\u4e2a\u6570\uff1a" + fillColorAdapter.getData().size());
        int size = fillColorAdapter.getData().size();
        int groupIndex = -1;
        // This does a linear search for the group matching selectedGroupIndex. When none matches, the
        // index stays -1 and the group bookkeeping is skipped.
        for (int index = 0; index < size; index++) {
            if (fillColorAdapter.getData().get(index).filledCount == fillColorAdapter.selectedGroupIndex) {
                groupIndex = index;
                break;
            }
        }
        if (groupIndex >= 0) {
            ColorRegion group = fillColorAdapter.getData().get(groupIndex);
            group.selectedAreas.add(i);
            // The row is refreshed only while selectedAreas is still smaller than areaIds, so the
            // area that completes a group triggers no notifyItemChanged here. For example, a group
            // of 3 areas is refreshed after the 1st and 2nd areas but not after the 3rd.
            if (group.selectedAreas.size() < group.areaIds.size()) {
                Timber.tag("select_anim").d("updateSelectProgress: notifyItemChanged " + groupIndex + " ");
                fillColorAdapter.notifyItemChanged(groupIndex);
            }
        }
        // Runs whether or not a group matched, with both flags false.
        this.fragment.getViewModel().updateColorRecord(i, false, false);
        TipViewModel timerViewModel = this.fragment.getPageViewModel();
        // restart the idle timer
        if (!timerViewModel.tipShown.get()) {
            timerViewModel.tipHandler.removeMessages(timerViewModel.showTipMsg);
            timerViewModel.tipHandler.sendEmptyMessageDelayed(timerViewModel.showTipMsg, 10000L);
        }
        // Progress and time are updated after updateColorRecord, and the completed-id check below
        // also reads the view model after that call.
        this.fragment.updateProgress();
        this.fragment.accumulateTime(this.fragment.getViewModel().getColoringEntity().getColorRecord(), false);
        // ColoringEvent is posted only when exactly one region is coloured, and only with a non-null
        // coloringId.
        if (this.fragment.getViewModel().fillColorInfo.completedIds.size() == 1) {
            String str = this.fragment.coloringId;
            if (str != null) {
                EventBus.getDefault().post(new ColoringEvent(str));
            }
        }
    }
}
