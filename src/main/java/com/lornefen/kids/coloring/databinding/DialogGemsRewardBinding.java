/*
 * Inflates the dialog_gems_reward layout and binds its children under a ConstraintLayout root. One
 * child is an included layout that is handed to LayoutGemsBinding.bind for its own binding. Like
 * the other bindings, bind() walks resource ids in order and throws NullPointerException naming
 * the first one missing, and only the root is stored for getRoot().
 */
package com.lornefen.kids.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.widget.SafeKonfettiView;

import androidx.viewbinding.ViewBindings;

public final class DialogGemsRewardBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The root is passed twice, as the first argument and again as the sixth; only the first is
     * stored.
     */
    public DialogGemsRewardBinding(ConstraintLayout constraintLayout, ImageFilterView imageFilterView, ImageView imageView2, SafeKonfettiView safeKonfettiView, LayoutGemsBinding layoutGemsBinding, ConstraintLayout constraintLayout2, TextView textView) {
        this.rootView = constraintLayout;
    }

    public static DialogGemsRewardBinding bind(View view) {
        View view2;
        int i = 2131362126;
        View view3 = view;
        ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view3, i);
        if (imageFilterView != null) {
            i = 2131362127;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view3, i);
            if (imageView2 != null) {
                i = 2131362178;
                SafeKonfettiView safeKonfettiView = (SafeKonfettiView) ViewBindings.findChildViewById(view3, i);
                // The next id is assigned inside the condition so the error message stays
                // accurate. If safeKonfettiView is null, short-circuiting skips the assignment and
                // i stays 2131362178. Otherwise i becomes 2131362182 before that lookup runs.
                if (safeKonfettiView != null && (view2 = ViewBindings.findChildViewById(view3, (i = 2131362182))) != null) {
                    // The found child is bound as a nested binding rather than cast to a widget
                    // type.
                    LayoutGemsBinding bind = LayoutGemsBinding.bind(view2);
                    // The root is cast before the last lookup, so a root that is not a
                    // ConstraintLayout throws ClassCastException even when the final TextView
                    // would be missing.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view3;
                    i = 2131362540;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view3, i);
                    if (textView != null) {
                        return new DialogGemsRewardBinding(constraintLayout, imageFilterView, imageView2, safeKonfettiView, bind, constraintLayout, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogGemsRewardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * A true z requires a non-null viewGroup. Attachment happens after inflation so that bind()
     * receives the root, not the parent.
     */
    public static DialogGemsRewardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_gems_reward, viewGroup, false);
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
