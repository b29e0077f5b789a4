/*
 * Inflates the dialog_exchange_shade layout and binds eleven required child views under a
 * FrameLayout root. Both inflate overloads reach bind(). bind() checks each child by resource id
 * in order and throws NullPointerException naming the first missing one. Only some of the found
 * views are kept in public fields for callers to use, along with the root that getRoot() returns.
 */
package com.lornefen.kids.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogExchangeShadeBinding implements ViewBinding {
    /**
     * This field receives the plain ConstraintLayout found second in bind(), not the
     * BLConstraintLayout found first.
     */
    public final ConstraintLayout constraintLayout;
    public final ImageView imageView;
    /**
     * Despite its name, this field holds the ImageFilterView. The ImageView looked up just after
     * it is not stored.
     */
    public final ImageFilterView imageView4;
    public final BLLinearLayout linearLayout1;
    /**
     * The layout root, which bind() casts from the view it was given, so a non-FrameLayout root
     * fails with ClassCastException.
     */
    public final FrameLayout rootView;
    public final BLTextView tvReward;
    public final TextView tvTitle;
    public final TextView tvTitle2;

    /**
     * The constructor maps arguments to fields by position. The first BLConstraintLayout, the
     * second ImageView and the last two TextViews are accepted but not assigned.
     */
    public DialogExchangeShadeBinding(FrameLayout frameLayout, BLConstraintLayout bLConstraintLayout, ConstraintLayout constraintLayout2, BLLinearLayout bLLinearLayout, ImageView imageView2, ImageFilterView imageFilterView, ImageView imageView3, TextView textView, TextView textView2, BLTextView bLTextView, TextView textView3, TextView textView4) {
        this.rootView = frameLayout;
        this.constraintLayout = constraintLayout2;
        this.linearLayout1 = bLLinearLayout;
        this.imageView = imageView2;
        this.imageView4 = imageFilterView;
        this.tvTitle = textView;
        this.tvTitle2 = textView2;
        this.tvReward = bLTextView;
    }

    /**
     * The given view must be the layout root, since the lookups search beneath it.
     */
    public static DialogExchangeShadeBinding bind(View view) {
        // i is updated before every lookup so that, on failure, it still names the id that
        // returned null. For example, a null result for 2131362600 leaves i at 2131362600 for the
        // message below.
        int i = 2131361968;
        View view3 = view;
        BLConstraintLayout bLConstraintLayout = (BLConstraintLayout) ViewBindings.findChildViewById(view3, i);
        if (bLConstraintLayout != null) {
            i = 2131361970;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view3, i);
            if (constraintLayout != null) {
                i = 2131362060;
                BLLinearLayout bLLinearLayout = (BLLinearLayout) ViewBindings.findChildViewById(view3, i);
                if (bLLinearLayout != null) {
                    i = 2131362159;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view3, i);
                    if (imageView != null) {
                        i = 2131362172;
                        // A view under this id that is not an ImageFilterView throws
                        // ClassCastException here instead of the missing-view error.
                        ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view3, i);
                        if (imageFilterView != null) {
                            i = 2131362173;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view3, i);
                            if (imageView2 != null) {
                                i = 2131362595;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view3, i);
                                if (textView != null) {
                                    i = 2131362597;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view3, i);
                                    if (textView2 != null) {
                                        i = 2131362600;
                                        BLTextView bLTextView = (BLTextView) ViewBindings.findChildViewById(view3, i);
                                        if (bLTextView != null) {
                                            i = 2131362601;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view3, i);
                                            if (textView3 != null) {
                                                i = 2131362603;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view3, i);
                                                if (textView4 != null) {
                                                    return new DialogExchangeShadeBinding((FrameLayout) view3, bLConstraintLayout, constraintLayout, bLLinearLayout, imageView, imageFilterView, imageView2, textView, textView2, bLTextView, textView3, textView4);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns i into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * No parent means no layout params from a container, and nothing is attached.
     */
    public static DialogExchangeShadeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * A true z with a null viewGroup throws NullPointerException at addView.
     */
    public static DialogExchangeShadeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attach set to false keeps the returned view as the new root, which is
        // what bind() expects; when needed, the root is attached separately below.
        View inflate = layoutInflater.inflate(R.layout.dialog_exchange_shade, viewGroup, false);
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
