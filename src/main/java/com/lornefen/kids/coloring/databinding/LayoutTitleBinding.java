/*
 * Binds the title layout and exposes its two children. inflate builds R.layout.layout_title, and
 * bind finds title_icon and then title_text under the root. It stores both in public final fields
 * next to the root, so callers use them without further lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Set once by the constructor from the view that bind found. A binding built through bind
     * never holds null here.
     */
    @NonNull
    public final ImageView titleIcon;

    @NonNull
    public final TextView titleText;

    public LayoutTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView titleIcon,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleIcon = titleIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params, and the view is only added to it afterwards when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleBinding bind(@NonNull View rootView) {
        // findChildViewById finds the child view with the given id, or returns null if it is missing.
        int id;
        // title_icon is checked first: if both children are absent, the message names title_icon
        // and title_text is never searched.
        missingId: {
            id = R.id.title_icon;
            ImageView titleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (titleIcon == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after both children are found. A root of the wrong type fails
            // here with ClassCastException, not with the missing-view message.
            return new LayoutTitleBinding((ConstraintLayout) rootView, titleIcon, titleText);
        }
        // getResourceName turns the failing id into its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
