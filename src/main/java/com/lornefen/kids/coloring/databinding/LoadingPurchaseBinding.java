/*
 * Wraps the loading_purchase layout, whose one required child is a LottieAnimationView. inflate
 * feeds bind, which either builds the binding around the ConstraintLayout root or throws a
 * NullPointerException naming the missing id.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lornefen.kids.coloring.R;

import androidx.viewbinding.ViewBindings;

public final class LoadingPurchaseBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public LoadingPurchaseBinding(ConstraintLayout view, LottieAnimationView view2) {
        this.rootView = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LoadingPurchaseBinding inflate(LayoutInflater view) {
        return inflate(view, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null. Inflating detached and then calling addView
     * keeps the return value the inflated root.
     */
    public static LoadingPurchaseBinding inflate(LayoutInflater view, ViewGroup viewGroup, boolean z) {
        View viewInflate = view.inflate(R.layout.loading_purchase, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * The child is looked up before the root is cast, so a missing child is reported even when the
     * root has another type.
     */
    public static LoadingPurchaseBinding bind(View view) {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362220);
        if (lottieAnimationView != null) {
            return new LoadingPurchaseBinding((ConstraintLayout) view, lottieAnimationView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362220)));
    }
}
