/*
 * A StaggeredGridLayoutManager that keeps its own saved state across detach and reattach.
 * onDetachedFromWindow stores the result of onSaveInstanceState in savedState. onAttachedToWindow
 * hands it back to onRestoreInstanceState before the superclass attach runs.
 */
package com.lornefen.kids.coloring.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 脱离窗口时保存布局状态，重新附着时恢复
 */
public class StaggeredGridLayoutManagerWrapper extends StaggeredGridLayoutManager {
    public Parcelable savedState;

    public StaggeredGridLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public StaggeredGridLayoutManagerWrapper(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        // On the first attach nothing has been saved, so savedState is still null here.
        onRestoreInstanceState(savedState);
        super.onAttachedToWindow(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        savedState = onSaveInstanceState();
        super.onDetachedFromWindow(view, recycler);
    }
}
