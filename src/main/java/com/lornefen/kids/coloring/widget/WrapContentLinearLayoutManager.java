/*
 * Lays out children like LinearLayoutManager. If that pass throws IndexOutOfBoundsException, the
 * pass is abandoned and the error is sent to Crashlytics. Other exceptions still propagate.
 */
package com.lornefen.kids.coloring.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * 布局子项时捕获 IndexOutOfBoundsException 并上报，而不是崩溃
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // A second, new Throwable is recorded too; its stack trace begins at this method and
            // shows the call path into the failed layout.
            FirebaseCrashlytics.getInstance().recordException(new Throwable());
        }
    }
}
