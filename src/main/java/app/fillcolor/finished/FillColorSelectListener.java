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
import app.coloring.FlyAnimHelper;
import app.coloring.FlyUpdateListener;
import app.event.ColoringEvent;
import app.event.ColoringFinishedEvent;
import app.fillcolor.adapter.FillColorAdapter;
import app.fillcolor.coroutine.ComboViewModel;
import app.fillcolor.coroutine.FillColorViewModel;
import app.fillcolor.coroutine.TimerViewModel;
import app.model.ColorGroup;
import app.model.ComboInfo;

import com.lornefen.kids.coloring.databinding.FragmentFillcolorBinding;
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFragment;
import com.lornefen.kids.coloring.module.fillcolor.widget.FillColorNumberView;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

/**
 * Reacts to the number view's callbacks for completion, taps, selection scrolling and per-region
 * progress.
 */
public final class FillColorSelectListener implements FillColorNumberView.StateChangedListener {
    public final FillColorFragment fragment;

    public FillColorSelectListener(FillColorFragment fillColorFragment) {
        this.fragment = fillColorFragment;
    }

    @Override
    public void hideControls() {
        // After destroy the views may be gone, so nothing is hidden and no finished event is
        // posted.
        if (this.fragment.destroyed) {
            return;
        }
        PopupWindow popupWindow = this.fragment.shadeSelector;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        this.fragment.colorAdapter.clearSelection(zd.r_2.p);
        FragmentFillcolorBinding fragmentFillcolorBinding = this.fragment.binding;
        View progressView = fragmentFillcolorBinding.progressView;
        progressView.setVisibility(8);
        FragmentFillcolorBinding fragmentFillcolorBinding2 = this.fragment.binding;
        ImageView imageView = fragmentFillcolorBinding2.ivBgSelector;
        imageView.setVisibility(8);
        FragmentFillcolorBinding fragmentFillcolorBinding3 = this.fragment.binding;
        TextView textView = fragmentFillcolorBinding3.tvProgress;
        textView.setVisibility(8);
        FragmentFillcolorBinding fragmentFillcolorBinding4 = this.fragment.binding;
        ImageView imageView2 = fragmentFillcolorBinding4.ivResetView;
        imageView2.setVisibility(8);
        FragmentFillcolorBinding fragmentFillcolorBinding5 = this.fragment.binding;
        ImageView imageView3 = fragmentFillcolorBinding5.ivBulb;
        imageView3.setVisibility(8);
        FragmentFillcolorBinding fragmentFillcolorBinding6 = this.fragment.binding;
        ImageView imageView4 = fragmentFillcolorBinding6.ivBulbAdd;
        imageView4.setVisibility(8);
        FragmentFillcolorBinding fragmentFillcolorBinding7 = this.fragment.binding;
        TextView textView2 = fragmentFillcolorBinding7.tvBulbNum;
        textView2.setVisibility(8);
        FragmentFillcolorBinding fragmentFillcolorBinding8 = this.fragment.binding;
        ImageView imageView5 = fragmentFillcolorBinding8.ivBack;
        imageView5.setVisibility(8);
        FragmentFillcolorBinding fragmentFillcolorBinding9 = this.fragment.binding;
        View view = fragmentFillcolorBinding9.viewShadow;
        view.setVisibility(8);
        FragmentFillcolorBinding fragmentFillcolorBinding10 = this.fragment.binding;
        RecyclerView recyclerView = fragmentFillcolorBinding10.rvSelection;
        recyclerView.setVisibility(8);
        // Padding is cleared so the picture takes the freed space. Task 3 then runs the delayed
        // animation and navigation.
        this.fragment.getNumberView().setPadding(0, 0, 0, 0);
        this.fragment.getNumberView().post(new FillColorTask(this.fragment, 3));
        String str = this.fragment.coloringId;
        // With a null coloringId, no finished event is published.
        if (str != null) {
            EventBus.getDefault().post(new ColoringFinishedEvent(str));
        }
    }

    @Override
    public void onColorTap(float f, float f2, long j) {
        FillColorFragment fillColorFragment = this.fragment;
        FlyAnimHelper flyAnimHelper = fillColorFragment.getFlyAnimHelper();
        Context context = fillColorFragment.requireContext();
        // Only Y is shifted by the number view's top padding, and X is used as given.
        float tapY = f2 + fillColorFragment.getNumberView().getPaddingTop();
        ArrayList<ImageView> resultList = new ArrayList<>();
        // reuse a pooled view that has already faded out, otherwise create one
        ImageView flyView = null;
        Iterator<ImageView> iterator = flyAnimHelper.viewPool.iterator();
        while (iterator.hasNext()) {
            ImageView candidate = iterator.next();
            // A pooled view at alpha 0 counts as free. New views join the pool and are never
            // removed, so the pool only grows.
            if (candidate.getAlpha() == 0.0f) {
                flyView = candidate;
                break;
            }
        }
        if (flyView == null) {
            flyView = new ImageView(context);
        }
        flyView.setLayoutParams(new ViewGroup.LayoutParams(flyAnimHelper.viewWidth, flyAnimHelper.viewHeight));
        ne.c_2.a_2 random = ne.c_2.p;
        int offsetX = flyAnimHelper.offsetRange;
        // Each axis gets a random offset drawn with bounds -offsetRange and offsetRange, so taps
        // spread slightly.
        flyView.setX(f + random.d(-offsetX, offsetX));
        int offsetY = flyAnimHelper.offsetRange;
        flyView.setY(tapY + random.d(-offsetY, offsetY));
        // Alpha 1 marks the view as in use until it fades back to 0.
        flyView.setAlpha(1.0f);
        flyView.setImageResource(2131689481);
        if (!flyAnimHelper.viewPool.contains(flyView)) {
            flyAnimHelper.viewPool.add(flyView);
        }
        resultList.add(flyView);
        FragmentFillcolorBinding binding = fillColorFragment.binding;
        float targetX = binding.progressView.getX();
        // The target is the progress view's left edge at its vertical middle. Integer division
        // makes a 45 px height give 22.
        float targetY = binding.progressView.getY() + binding.progressView.getHeight() / 2;
        fillColorFragment.getFlyAnimHelper().targetX = targetX;
        fillColorFragment.getFlyAnimHelper().targetY = targetY;
        FlyAnimHelper animHelper = fillColorFragment.getFlyAnimHelper();
        ViewGroup rootView = binding.layoutAnim;
        float halfHeight = binding.progressView.getHeight() / 2.0f;
        float progressWidth = binding.progressView.getWidth();
        ArrayList<Float> startXs = new ArrayList<>();
        ArrayList<Float> startYs = new ArrayList<>();
        for (ImageView item : resultList) {
            startXs.add(Float.valueOf(item.getX()));
            startYs.add(Float.valueOf(item.getY()));
            // Start positions are captured before the views are added. The end listener receives
            // the same list and root view.
            rootView.addView(item);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(1000L);
        animator.addUpdateListener(new FlyUpdateListener(resultList, startXs, animHelper, halfHeight, startYs, progressWidth));
        animator.addListener(new ClearViewsAnimatorListener(resultList, rootView));
        animator.start();
        ComboViewModel comboViewModel = this.fragment.propsViewModel.getValue();
        float centerX = this.fragment.binding.layoutAnim.getWidth() / 2.0f;
        float centerY = this.fragment.binding.layoutAnim.getHeight() / 2.0f;
        // lastTapTime is overwritten after every tap, so each interval is measured from the
        // previous tap only. With comboInterval 500, taps at 1000 and 1400 ms continue the combo.
        long interval = j - comboViewModel.lastTapTime;
        // a tap within the combo interval continues the combo, a later one resets it
        if (interval <= comboViewModel.comboInterval) {
            String message = "\u8fde\u51fb\u4e86" + (++comboViewModel.comboCount) + " \u6b21";
            sh.a_2.b.a(message, new Object[0]);
            ComboInfo comboInfo = comboViewModel.comboInfo;
            comboInfo.x = centerX;
            comboInfo.y = centerY;
            // Combo info is placed at the centre of layoutAnim and is published only while the
            // combo continues.
            comboInfo.count = comboViewModel.comboCount;
            comboViewModel.comboLiveData.getValue().j(comboViewModel.comboInfo);
        } else {
            String message = "\u70b9\u51fb\u8d85\u65f6\uff0c\u95f4\u9694 " + interval + " ms,\u8fde\u51fb\u4e2d\u65ad===========";
            sh.a_2.b.e(message, new Object[0]);
            // After a reset, the next tap inside the interval starts the count at 1.
            comboViewModel.comboCount = 0;
        }
        comboViewModel.lastTapTime = j;
    }

    @Override
    public void scrollToSelection(int i) {
        FillColorAdapter fillColorAdapter = this.fragment.colorAdapter;
        FragmentFillcolorBinding fragmentFillcolorBinding = this.fragment.binding;
        RecyclerView recyclerView = fragmentFillcolorBinding.rvSelection;
        fillColorAdapter.updateSelection(recyclerView, i);
    }

    @Override
    public void updateProgress(int i) {
        FillColorFragment fillColorFragment = this.fragment;
        // promptCount increases once per filled region, before the thumbnail check.
        fillColorFragment.promptCount++;
        FillColorFragment.saveThumbnailIfNeeded$default(fillColorFragment, false, false, 2);
        FillColorAdapter fillColorAdapter = this.fragment.colorAdapter;
        sh.a_2.b("select_anim").a("updateSelectProgress: \u4e0a\u4e00\u4e2a\u9700\u8981\u7740\u8272\u7684\u5206\u7ec4Id:"
                + fillColorAdapter.lastGroupId + "  \u603b\u7684\u5206\u7ec4\u4e2a\u6570\uff1a" + fillColorAdapter.groups.size());
        int size = fillColorAdapter.groups.size();
        int groupIndex = -1;
        // This does a linear search for the group matching lastGroupId. When none matches, the
        // index stays -1 and the group bookkeeping is skipped.
        for (int index = 0; index < size; index++) {
            if (fillColorAdapter.groups.get(index).groupId == fillColorAdapter.lastGroupId) {
                groupIndex = index;
                break;
            }
        }
        if (groupIndex >= 0) {
            ColorGroup group = fillColorAdapter.groups.get(groupIndex);
            group.filledIds.add(i);
            // The row is refreshed only while the group still has unfilled regions. Filling its
            // last region does not notify it here.
            if (group.filledIds.size() < group.regionIds.size()) {
                sh.a_2.b("select_anim").a("updateSelectProgress: notifyItemChanged " + groupIndex + " ");
                fillColorAdapter.notifyItemChanged(groupIndex);
            }
        }
        FillColorViewModel.updateColorRecord$default(this.fragment.getViewModel(), i, false, false, 6);
        TimerViewModel timerViewModel = this.fragment.getPageViewModel();
        // restart the idle timer
        if (!timerViewModel.paused.get()) {
            timerViewModel.handler.removeMessages(timerViewModel.idleMessage);
            timerViewModel.handler.sendEmptyMessageDelayed(timerViewModel.idleMessage, 10000L);
        }
        this.fragment.updateProgress();
        this.fragment.accumulateTime(this.fragment.getViewModel().getColoringEntity().getColorRecord(), false);
        // ColoringEvent is posted only when exactly one region is listed, and only with a non-null
        // coloringId.
        if (this.fragment.getViewModel().fillColorInfo.regions.size() == 1) {
            String str = this.fragment.coloringId;
            if (str != null) {
                EventBus.getDefault().post(new ColoringEvent(str));
            }
        }
    }
}
