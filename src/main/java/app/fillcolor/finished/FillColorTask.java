/*
 * Runnable that performs one deferred fill-colour screen step chosen by type. Types 0 and 1
 * animate the panel height in opposite directions with shadow show/hide listeners. Type 2 opens a
 * popup beside secondImageView, and type 3 waits before the result. Any other value navigates to
 * the finished page and logs analytics. onDone posts type 3, which posts type 4 after 500 ms. Each
 * step first checks isViewAlive or getDestroyed and does nothing on a dead fragment.
 */
package app.fillcolor.finished;

import android.animation.ValueAnimator;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.analytics.EventTracker;
import app.dialog3.PopupContentWindow;
import app.util.DensityUtils;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.databinding.FragmentFillcolorBinding;
import com.lornefen.kids.coloring.module.fillcolor.ui.FillColorFragment;


public final class FillColorTask implements Runnable {
    public final int type;
    public final FillColorFragment fragment;

    public FillColorTask(FillColorFragment fillColorFragment, int i) {
        this.type = i;
        this.fragment = fillColorFragment;
    }

    @Override
    public final void run() {
        switch (type) {
            // Animates from linearLayout's current height down to 0 over 500 ms and keeps the
            // animator in flashAnimator. FillColorUpdateListener mode 1 receives each value, and
            // ShadowShowListener makes secondFrameLayout visible when the animation starts.
            case 0:
                FillColorFragment fillColorFragment = this.fragment;
                if (fillColorFragment.isViewAlive()) {
                    FragmentFillcolorBinding slideBinding = fillColorFragment.binding;
                    fillColorFragment.flashAnimator = ValueAnimator.ofFloat(slideBinding.linearLayout.getHeight(), 0.0f);
                    ValueAnimator valueAnimator = fillColorFragment.flashAnimator;
                    if (valueAnimator != null) {
                        valueAnimator.addUpdateListener(new FillColorUpdateListener(fillColorFragment, 1));
                        valueAnimator.addListener(new ShadowShowListener(fillColorFragment));
                        valueAnimator.setDuration(500L);
                        valueAnimator.start();
                        return;
                    }
                    return;
                }
                return;
            // The reverse of type 0: animates from 0 up to linearLayout's height with update mode
            // 0, and ShadowHideListener sets secondFrameLayout to GONE when the animation ends.
            case 1:
                FillColorFragment fillColorFragment2 = this.fragment;
                if (fillColorFragment2.isViewAlive()) {
                    FragmentFillcolorBinding slideBinding2 = fillColorFragment2.binding;
                    fillColorFragment2.flashAnimator = ValueAnimator.ofFloat(0.0f, slideBinding2.linearLayout.getHeight());
                    ValueAnimator valueAnimator2 = fillColorFragment2.flashAnimator;
                    if (valueAnimator2 != null) {
                        valueAnimator2.addUpdateListener(new FillColorUpdateListener(fillColorFragment2, 0));
                        valueAnimator2.addListener(new ShadowHideListener(fillColorFragment2));
                        valueAnimator2.setDuration(500L);
                        valueAnimator2.start();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                FillColorFragment fillColorFragment3 = this.fragment;
                if (fillColorFragment3.isViewAlive()) {
                    // The popup is placed relative to secondImageView's window location. If
                    // dpToPx(48) returns 144, the x offset is (int)(144 × 1.4) = 201 and y is the
                    // view's window top plus 144.
                    int[] iArr = new int[2];
                    FragmentFillcolorBinding fragmentFillcolorBinding = fillColorFragment3.binding;
                    fragmentFillcolorBinding.secondImageView.getLocationInWindow(iArr);
                    int dpToPx = (int) DensityUtils.dpToPx(48.0f);
                    PopupContentWindow popupWindow = new PopupContentWindow(fillColorFragment3.getActivity());
                    // Stored in shadeSelector so that onDone can dismiss it when colouring
                    // completes.
                    fillColorFragment3.shadeSelector = popupWindow;
                    FragmentFillcolorBinding fragmentFillcolorBinding2 = fillColorFragment3.binding;
                    popupWindow.showAtLocation(fragmentFillcolorBinding2.secondImageView, 8388661, (int) (dpToPx * 1.4f), iArr[1] + dpToPx);
                    return;
                }
                return;
            case 3:
                FillColorFragment fillColorFragment4 = this.fragment;
                if (fillColorFragment4.getDestroyed()) {
                    return;
                }
                // animateDelay(500) is called only when hasLoaded is false; either way, type 4
                // follows 500 ms later on the number view's queue.
                if (!fillColorFragment4.hasLoaded) {
                    fillColorFragment4.getNumberView().animateDelay(500L);
                }
                fillColorFragment4.getNumberView().postDelayed(new FillColorTask(fillColorFragment4, 4), 500L);
                return;
            // Reached by type 4, as posted from case 3, and by any other value outside 0–3.
            default:
                FillColorFragment fillColorFragment5 = this.fragment;
                if (fillColorFragment5.getDestroyed()) {
                    return;
                }
                NavController navController = NavHostFragment.findNavController(fillColorFragment5);
                NavDestination destination = navController.getCurrentDestination();
                // Navigation happens only when the current destination defines an action with the
                // finishedFragment id, so a run whose destination lacks it skips navigate. The
                // analytics below are logged either way.
                if (destination != null && destination.getAction(R.id.finishedFragment) != null) {
                    navController.navigate(R.id.finishedFragment, new Bundle(), null);
                }
                EventTracker eventTracker = EventTracker.INSTANCE;
                // The page-view event carries the colouring id, filling time, prop-use count and
                // coloringType under the key pos.
                eventTracker.logPageView("page_painting_result", MapsKt.mapOf(new Pair<>("paint_id", fillColorFragment5.getViewModel().getColoringEntity().getColoringId()), new Pair<>("paint_time", fillColorFragment5.getViewModel().getColoringEntity().getColorRecord().getFillingTime()), new Pair<>("paint_tool_reminder", fillColorFragment5.getViewModel().getColoringEntity().getColorRecord().getUsePropTimes()), new Pair<>("pos", fillColorFragment5.coloringType)));
                eventTracker.trackFirebase("show_painting_result", MapsKt.emptyMap());
                return;
        }
    }
}
