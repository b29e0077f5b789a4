/*
 * Inflates the dialog_restart layout and binds eight required children under a ConstraintLayout
 * root. bind() checks each resource id in order; the first null result ends the chain with a
 * NullPointerException naming that id's resource. Both inflate overloads end in bind(). The
 * resulting object exposes five of the found views as public fields beside the root.
 */
package com.lornefen.kids.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLView;

import androidx.viewbinding.ViewBindings;

public final class DialogRestartBinding implements ViewBinding {
    public final BLView blView1;
    public final BLView blView2;
    public final BLImageView imageView;
    public final ConstraintLayout rootView;
    public final TextView tips;
    public final TextView tips2;

    /**
     * Arguments are stored by position. The Space and the first two TextViews are checked in
     * bind() but not kept, and tips and tips2 take the third and fourth TextViews.
     */
    public DialogRestartBinding(ConstraintLayout constraintLayout, BLView bLView, BLView bLView2, BLImageView bLImageView, Space space, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.blView1 = bLView;
        this.blView2 = bLView2;
        this.imageView = bLImageView;
        // The third TextView argument, from id 2131362551 in bind(), goes into tips.
        this.tips = textView3;
        // The fourth TextView argument, from id 2131362552, goes into tips2.
        this.tips2 = textView4;
    }

    /**
     * The argument must be the layout root, because the lookups search beneath it.
     */
    public static DialogRestartBinding bind(View view) {
        // Setting i ahead of each lookup makes the error name the exact view that was missing. For
        // instance, if 2131361911 returns null, the later lookups never run and the message names
        // 2131361911.
        int i = 2131361909;
        View view2 = view;
        BLView bLView = (BLView) ViewBindings.findChildViewById(view2, i);
        if (bLView != null) {
            i = 2131361911;
            BLView bLView2 = (BLView) ViewBindings.findChildViewById(view2, i);
            if (bLView2 != null) {
                i = 2131362127;
                // The lookup for this id is cast to BLImageView, so any other ImageView subclass
                // there throws ClassCastException.
                BLImageView bLImageView = (BLImageView) ViewBindings.findChildViewById(view2, i);
                if (bLImageView != null) {
                    i = 2131362446;
                    Space space = (Space) ViewBindings.findChildViewById(view2, i);
                    if (space != null) {
                        i = 2131362533;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view2, i);
                        if (textView != null) {
                            i = 2131362536;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view2, i);
                            if (textView2 != null) {
                                i = 2131362551;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view2, i);
                                if (textView3 != null) {
                                    i = 2131362552;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view2, i);
                                    if (textView4 != null) {
                                        // The cast of the root to ConstraintLayout also fails with
                                        // ClassCastException if the layout's root type differs.
                                        return new DialogRestartBinding((ConstraintLayout) view2, bLView, bLView2, bLImageView, space, textView, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogRestartBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * A true z with a null viewGroup fails at addView with NullPointerException.
     */
    public static DialogRestartBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_restart, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
