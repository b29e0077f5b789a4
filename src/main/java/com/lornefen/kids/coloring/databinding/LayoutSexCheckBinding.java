/*
 * Binds the sex check layout. inflate builds R.layout.layout_sex_check and hands it to bind, which
 * requires a BLConstraintLayout root and then finds girl_btn, man_btn and sex_title in that order.
 * The first lookup that fails stops the search and raises an exception naming that id. The binding
 * keeps only the root, which getRoot returns.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutSexCheckBinding implements ViewBinding {
    @NonNull
    public final BLConstraintLayout rootView;

    public LayoutSexCheckBinding(@NonNull BLConstraintLayout rootView, @NonNull BLConstraintLayout sexCheckLayout,
            @NonNull ImageView girlBtn, @NonNull ImageView manBtn, @NonNull TextView sexTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSexCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSexCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can size the view for it, but attaching is done by
        // hand only when asked. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_sex_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSexCheckBinding bind(@NonNull View rootView) {
        // findChildViewById finds the child view with the given id, or returns null if it is missing.
        int id;
        // The cast runs first, so a root that is not a BLConstraintLayout fails with
        // ClassCastException rather than with the missing-view message.
        missingId: {
            BLConstraintLayout sexCheckLayout = (BLConstraintLayout) rootView;

            id = R.id.girl_btn;
            ImageView girlBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (girlBtn == null) {
                break missingId;
            }

            // Example: if girl_btn is found but man_btn is not, the block exits with id equal to
            // R.id.man_btn, and sex_title is never searched.
            id = R.id.man_btn;
            ImageView manBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (manBtn == null) {
                break missingId;
            }

            id = R.id.sex_title;
            TextView sexTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sexTitle == null) {
                break missingId;
            }

            // The same root object fills both the root and sexCheckLayout parameters.
            return new LayoutSexCheckBinding(sexCheckLayout, sexCheckLayout, girlBtn, manBtn, sexTitle);
        }
        // The name comes from the id left by the last lookup that was tried, so it always names
        // the first required view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
