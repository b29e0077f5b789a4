/*
 * Wraps the notify_afternoon layout, whose RelativeLayout root must contain one ImageView and one
 * TextView. bind checks the ImageView first and then the TextView. Each check has its own throw
 * naming its id.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornefen.kids.coloring.R;

import androidx.viewbinding.ViewBindings;

public final class NotifyAfternoonBinding implements ViewBinding {

    public final RelativeLayout rootView;

    /**
     * The root RelativeLayout arrives twice, as the first and third arguments, because bind passes
     * the same object for both.
     */
    public NotifyAfternoonBinding(RelativeLayout view, ImageView view2, RelativeLayout view3, TextView view4) {
        this.rootView = view;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static NotifyAfternoonBinding inflate(LayoutInflater view) {
        return inflate(view, null, false);
    }

    public static NotifyAfternoonBinding inflate(LayoutInflater view, ViewGroup viewGroup, boolean z) {
        View viewInflate = view.inflate(R.layout.notify_afternoon, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static NotifyAfternoonBinding bind(View view) {
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362101);
        if (imageView != null) {
            // The root is cast only after the ImageView lookup succeeds, so a missing ImageView is
            // reported before any cast can fail.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362596);
            if (textView != null) {
                return new NotifyAfternoonBinding(relativeLayout, imageView, relativeLayout, textView);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362596)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362101)));
    }
}
