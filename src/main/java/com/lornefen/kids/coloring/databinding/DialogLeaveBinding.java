/*
 * Inflates the dialog_leave layout and binds four required children under a FrameLayout root.
 * bind() looks up each id in turn, keeping the last tried id in i so that a missing view is
 * reported by resource name. Both inflate overloads go through bind(), and the resulting object
 * exposes three of the children as public fields besides the root.
 */
package com.lornefen.kids.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogLeaveBinding implements ViewBinding {
    public final BLTextView exit;
    public final BLTextView getEfforts;
    public final FrameLayout rootView;
    public final TextView tips;

    /**
     * Fields are filled by position. The BLLinearLayout argument is checked for in bind() but not
     * stored.
     */
    public DialogLeaveBinding(FrameLayout frameLayout, BLLinearLayout bLLinearLayout, BLTextView bLTextView, TextView textView, BLTextView bLTextView2) {
        this.rootView = frameLayout;
        this.exit = bLTextView;
        this.tips = textView;
        this.getEfforts = bLTextView2;
    }

    public static DialogLeaveBinding bind(View view) {
        // i always holds the id being looked up, so the throw below reports whichever lookup
        // returned null first.
        int i = 2131361968;
        View view3 = view;
        BLLinearLayout bLLinearLayout = (BLLinearLayout) ViewBindings.findChildViewById(view3, i);
        if (bLLinearLayout != null) {
            i = 2131362594;
            BLTextView bLTextView = (BLTextView) ViewBindings.findChildViewById(view3, i);
            if (bLTextView != null) {
                i = 2131362599;
                TextView textView = (TextView) ViewBindings.findChildViewById(view3, i);
                if (textView != null) {
                    i = 2131362605;
                    BLTextView bLTextView2 = (BLTextView) ViewBindings.findChildViewById(view3, i);
                    if (bLTextView2 != null) {
                        // The root cast to FrameLayout throws ClassCastException if the layout's
                        // root has another type.
                        return new DialogLeaveBinding((FrameLayout) view3, bLLinearLayout, bLTextView, textView, bLTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogLeaveBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * With z true, viewGroup must be non-null, since addView is called on it.
     */
    public static DialogLeaveBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_leave, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
