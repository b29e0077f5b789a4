/*
 * Inflates the dialog_rate layout and checks that six required children exist under its
 * ConstraintLayout root. bind() walks their resource ids in a fixed order and throws
 * NullPointerException naming the first id it cannot find. The object built from a successful bind
 * keeps just the root, which getRoot() returns, so the inflate overloads mainly serve to produce
 * that root with its children verified.
 */
package com.lornefen.kids.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogRateBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Receives the root and the six checked children in lookup order, but assigns only the root.
     */
    public DialogRateBinding(ConstraintLayout constraintLayout, ImageView imageView3, ImageView imageView4, Space space, TextView textView, BLTextView bLTextView, TextView textView2) {
        this.rootView = constraintLayout;
    }

    /**
     * The view passed in must be the layout root; its children are searched, not its ancestors.
     */
    public static DialogRateBinding bind(View view) {
        // Each id goes into i before its lookup, so a null result leaves i naming that view. For
        // example, a missing 2131362446 ends the chain with i at 2131362446.
        int i = 2131362118;
        View view2 = view;
        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view2, i);
        if (imageView3 != null) {
            i = 2131362127;
            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view2, i);
            if (imageView4 != null) {
                i = 2131362446;
                // A view under this id that is not a Space throws ClassCastException rather than
                // the missing-view error.
                Space space = (Space) ViewBindings.findChildViewById(view2, i);
                if (space != null) {
                    i = 2131362551;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view2, i);
                    if (textView != null) {
                        i = 2131362578;
                        BLTextView bLTextView = (BLTextView) ViewBindings.findChildViewById(view2, i);
                        if (bLTextView != null) {
                            i = 2131362586;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view2, i);
                            if (textView2 != null) {
                                return new DialogRateBinding((ConstraintLayout) view2, imageView3, imageView4, space, textView, bLTextView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogRateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates without attaching so that the returned view is the root itself, then attaches it by
     * hand when z is true; that path needs a non-null viewGroup.
     */
    public static DialogRateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_rate, viewGroup, false);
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
