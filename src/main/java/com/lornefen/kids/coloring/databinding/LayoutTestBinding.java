/*
 * Binds the test layout. inflate builds R.layout.layout_test, and bind requires one
 * BLRelativeLayout with id exit_tewst inside the root before it builds the binding. getRoot
 * returns that root as a ConstraintLayout.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLRelativeLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutTestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutTestBinding(@NonNull ConstraintLayout rootView, @NonNull BLRelativeLayout exitTewst) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params but is attached to only when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTestBinding bind(@NonNull View rootView) {
        // findChildViewById finds the child view with the given id, or returns null if it is missing.
        int id;
        // Here the lookup runs before the root is cast. A missing exit_tewst is reported as a
        // NullPointerException, while a root that is not a ConstraintLayout fails at the cast only
        // after the child is found.
        missingId: {
            id = R.id.exit_tewst;
            BLRelativeLayout exitTewst = (BLRelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (exitTewst == null) {
                break missingId;
            }

            return new LayoutTestBinding((ConstraintLayout) rootView, exitTewst);
        }
        // The only id that can reach this line is R.id.exit_tewst, so its resource name is what
        // the message reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
