/*
 * Wraps the video_loading_progress layout. bind requires a ProgressBar child with the platform id
 * android.R.id.progress inside a LinearLayout root. If that child is missing, a
 * NullPointerException names the id.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lornefen.kids.coloring.R;

import androidx.viewbinding.ViewBindings;

public final class VideoLoadingProgressBinding implements ViewBinding {

    public final LinearLayout rootView;

    public VideoLoadingProgressBinding(LinearLayout linearLayout, ProgressBar progressBar, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VideoLoadingProgressBinding inflate(LayoutInflater view) {
        return inflate(view, null, false);
    }

    public static VideoLoadingProgressBinding inflate(LayoutInflater view, ViewGroup viewGroup, boolean z) {
        View viewInflate = view.inflate(R.layout.video_loading_progress, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static VideoLoadingProgressBinding bind(View view) {
        // android.R.id.progress is the framework's own id, so getResourceName resolves it under
        // the android package.
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, android.R.id.progress);
        if (progressBar != null) {
            // The root is cast only after the ProgressBar is found. It is then passed for both the
            // root and the third constructor parameter.
            LinearLayout linearLayout = (LinearLayout) view;
            return new VideoLoadingProgressBinding(linearLayout, progressBar, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(android.R.id.progress)));
    }
}
