/*
 * Binds the reward layout. inflate builds R.layout.layout_reward and passes the new root to bind,
 * which looks up the star_anim image and the title text before it builds the binding. The root
 * view also serves as rewardView, and getRoot returns the root that bind received.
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

public final class LayoutRewardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rewardView,
            @NonNull ImageView starAnim, @NonNull TextView title) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always false here, so the parent only supplies layout params and the
        // view is added below on request. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRewardBinding bind(@NonNull View rootView) {
        // findChildViewById finds the child view with the given id, or returns null if it is missing.
        int id;
        // The root is cast to ConstraintLayout before any lookup, so a root of another type throws
        // ClassCastException. Each lookup that returns null breaks out at once, leaving id set to
        // the view that was not found.
        missingId: {
            ConstraintLayout rewardView = (ConstraintLayout) rootView;

            id = R.id.star_anim;
            ImageView starAnim = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (starAnim == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new LayoutRewardBinding((ConstraintLayout) rootView, rewardView, starAnim, title);
        }
        // If star_anim is present but title is not, id still holds R.id.title here.
        // getResourceName then gives its package:type/entry name, which ends the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
