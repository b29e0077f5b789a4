/*
 * Wraps the progress_horizontal layout, whose root is itself the ProgressBar. bind needs no child
 * lookups and only guards against a null view.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lornefen.kids.coloring.R;

public final class ProgressHorizontalBinding implements ViewBinding {

    public final ProgressBar rootView;

    public ProgressHorizontalBinding(ProgressBar progressBar, ProgressBar progressBar2) {
        this.rootView = progressBar;
    }

    @Override
    public ProgressBar getRoot() {
        return this.rootView;
    }

    public static ProgressHorizontalBinding inflate(LayoutInflater view) {
        return inflate(view, null, false);
    }

    public static ProgressHorizontalBinding inflate(LayoutInflater view, ViewGroup viewGroup, boolean z) {
        View viewInflate = view.inflate(R.layout.progress_horizontal, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static ProgressHorizontalBinding bind(View view) {
        // A null view throws NullPointerException with the message rootView. A non-null view that
        // is not a ProgressBar throws ClassCastException instead.
        if (view != null) {
            ProgressBar progressBar = (ProgressBar) view;
            // The same ProgressBar fills both constructor parameters because the root and the bar
            // are one view.
            return new ProgressHorizontalBinding(progressBar, progressBar);
        }
        throw new NullPointerException("rootView");
    }
}
