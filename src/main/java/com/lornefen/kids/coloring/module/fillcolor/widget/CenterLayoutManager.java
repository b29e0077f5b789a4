/*
 * Smooth-scrolls a RecyclerView so the target item ends up centered in the list instead of aligned
 * to an edge, with a lower bound on scroll duration. Each smoothScrollToPosition call builds a
 * fresh CenterSmoothScroller, which supplies both the centering offset and the timing.
 */
package com.lornefen.kids.coloring.module.fillcolor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CenterSmoothScroller linearSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        Timber.e("滑动的目标 position：" + position);
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // Aligns the center of the view with the center of the box.
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // snapPreference is ignored. Example: box 0..1000 and view 100..300 give 500 - 200 =
            // 300, moving the view 300 pixels forward; odd widths round down by integer division.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public int calculateTimeForScrolling(int dx) {
            int r = super.calculateTimeForScrolling(dx);
            Timber.e("滑动耗时：" + r);
            // Floors the duration at 85 ms, so very short distances still take at least that long;
            // longer scrolls keep the computed time.
            return Math.max(85, r);
        }
    }
}
