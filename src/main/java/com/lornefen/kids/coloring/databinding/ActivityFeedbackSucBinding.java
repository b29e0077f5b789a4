/*
 * Binds the feedback-success layout. inflate builds the tree, and bind checks six required
 * children in order and wraps the title include in LayoutTitleBinding. The constructor keeps only
 * the root, the title binding and tvContentHint as fields. The first id not found stops the checks
 * and is named in a NullPointerException.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityFeedbackSucBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LayoutTitleBinding title;

    @NonNull
    public final BLTextView tvContentHint;

    /**
     * Reached from bind only after all six lookups returned views, so each argument is non-null
     * there.
     */
    public ActivityFeedbackSucBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSuc, @NonNull Guideline line,
            @NonNull LayoutTitleBinding title, @NonNull BLTextView tvContentHint,
            @NonNull TextView tvSucTip, @NonNull TextView tvTipContent) {
        this.rootView = rootView;
        this.title = title;
        this.tvContentHint = tvContentHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackSucBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root only when attachToParent is true; in that case
     * parent must be non-null.
     */
    @NonNull
    public static ActivityFeedbackSucBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558432, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackSucBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = 2131362144;
            // A null result from a lookup below rootView is the signal to break out, with id still
            // set to the missing view.
            ImageView ivSuc = ViewBindings.findChildViewById(rootView, id);
            if (ivSuc == null) {
                break missingId;
            }

            // The guideline is required like any visible child; removing it from the layout makes
            // bind throw.
            id = R.id.line;
            Guideline line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = com.youth.banner.R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The title include is bound before tvContentHint is searched, so any check inside
            // LayoutTitleBinding.bind runs first.
            LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

            id = 2131362535;
            BLTextView tvContentHint = ViewBindings.findChildViewById(rootView, id);
            if (tvContentHint == null) {
                break missingId;
            }

            id = 2131362551;
            TextView tvSucTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSucTip == null) {
                break missingId;
            }

            id = 2131362585;
            TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTipContent == null) {
                break missingId;
            }

            // The root is cast only here, after every child is found, so a root of another type
            // throws ClassCastException instead of the missing-view error.
            return new ActivityFeedbackSucBinding((ConstraintLayout) rootView, ivSuc, line,
                    binding_title, tvContentHint, tvSucTip, tvTipContent);
        }
        // If the guideline is absent, for example, id equals R.id.line and the message ends with
        // the package:id/line form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
