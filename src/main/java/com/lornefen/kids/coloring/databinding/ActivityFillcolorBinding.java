/*
 * Binds a layout whose root is itself a FragmentContainerView. bind rejects null, casts the view,
 * and uses that same object as both rootView and navFillContainer. No child lookup is made, so
 * nothing can be reported missing.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

public final class ActivityFillcolorBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    public ActivityFillcolorBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView navFillContainer) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFillcolorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFillcolorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the root is added by
        // addView rather than by the inflater.
        View root = inflater.inflate(2131558433, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFillcolorBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if bind is given a view of any other type.
        FragmentContainerView navFillContainer = (FragmentContainerView) rootView;

        return new ActivityFillcolorBinding((FragmentContainerView) rootView, navFillContainer);
    }
}
