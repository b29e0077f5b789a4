/*
 * Binds the feedback screen's layout to typed view references. Both inflate methods build the view
 * tree from a layout resource and hand its root to bind. bind looks up each required child by id
 * in a fixed order, wraps the included title layout in its own LayoutTitleBinding, and passes
 * everything to the constructor. The first id that cannot be found stops the lookups and is
 * reported by resource name in a NullPointerException. The object holds nothing but final view
 * fields, so it reflects only the tree it was built from.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.youth.banner.R;

import androidx.viewbinding.ViewBindings;

/**
 * Gives direct typed references so callers avoid repeated view searches; every field is final and
 * set once in the constructor.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * The layout's root, cast by bind from the view it was given; getRoot returns this same
     * object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the view bind finds under its local name feedbackMobileInput.
     */
    @NonNull
    public final BLEditText feedbackContactInput;

    /**
     * Filled from the view bind finds under its local name feedbackMobileText.
     */
    @NonNull
    public final EditText feedbackContactText;

    @NonNull
    public final RecyclerView imgRecyclerView;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final View statusBarPlaceholder;

    /**
     * Nested binding for the included title layout, so the title's own children are reached
     * through it rather than through this class.
     */
    @NonNull
    public final LayoutTitleBinding title;

    @NonNull
    public final BLTextView tvConfirm;

    @NonNull
    public final TextView tvRemind;

    @NonNull
    public final BLTextView tvTip;

    /**
     * Called by bind only after every lookup has returned a view, so each argument is non-null on
     * that path.
     */
    public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLView feedbackInput, @NonNull BLEditText feedbackContactInput,
            @NonNull EditText feedbackContactText, @NonNull ImageView iconImage,
            @NonNull RecyclerView imgRecyclerView, @NonNull NestedScrollView scroll,
            @NonNull View statusBarPlaceholder, @NonNull LayoutTitleBinding title,
            @NonNull BLTextView tvConfirm, @NonNull TextView tvNum,
            @NonNull TextView tvRemind, @NonNull TextView tvRemindTwo,
            @NonNull TextView tvUpload, @NonNull TextView tvWarning,
            @NonNull BLTextView tvTip, @NonNull BLView viewLine, @NonNull BLView viewLine2) {
        this.rootView = rootView;
        this.feedbackContactInput = feedbackContactInput;
        this.feedbackContactText = feedbackContactText;
        this.imgRecyclerView = imgRecyclerView;
        this.scroll = scroll;
        this.statusBarPlaceholder = statusBarPlaceholder;
        this.title = title;
        this.tvConfirm = tvConfirm;
        this.tvRemind = tvRemind;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout attributes on the root cannot become layout parameters until the
     * caller adds the view somewhere.
     */
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and attachment is done here by addView. When
     * attachToParent is true, parent must be non-null or addView throws a NullPointerException.
     */
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558431, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing required child makes bind throw, so the exception also surfaces from inflate.
        return bind(root);
    }

    /**
     * Works on any view tree that holds these ids. The root must be a ConstraintLayout, but that
     * cast runs only after every lookup has passed, so a wrong root type gives a
     * ClassCastException rather than the missing-view message.
     */
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = 2131361901;
            // findChildViewById searches beneath rootView, not rootView itself, and returns null
            // on a miss instead of throwing, which is what lets each step break out.
            BLView feedbackInput = ViewBindings.findChildViewById(rootView, id);
            if (feedbackInput == null) {
                break missingId;
            }

            id = 2131362034;
            BLEditText feedbackMobileInput = ViewBindings.findChildViewById(rootView, id);
            if (feedbackMobileInput == null) {
                break missingId;
            }

            id = 2131362035;
            EditText feedbackMobileText = ViewBindings.findChildViewById(rootView, id);
            if (feedbackMobileText == null) {
                break missingId;
            }

            id = 2131362121;
            ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
            if (ivAddImg == null) {
                break missingId;
            }

            id = 2131362357;
            RecyclerView rvUploadImg = ViewBindings.findChildViewById(rootView, id);
            if (rvUploadImg == null) {
                break missingId;
            }

            id = 2131362389;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = 2131362432;
            View statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (statusBarPlaceholder == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The title view is wrapped before tvConfirm and the later ids are searched, so any
            // check LayoutTitleBinding.bind makes runs first.
            LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

            id = 2131362537;
            BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = 2131362538;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = 2131362540;
            TextView tvRemidn = ViewBindings.findChildViewById(rootView, id);
            if (tvRemidn == null) {
                break missingId;
            }

            id = 2131362551;
            TextView tvRemindTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvRemindTwo == null) {
                break missingId;
            }

            id = 2131362552;
            TextView tvUploadImg = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadImg == null) {
                break missingId;
            }

            id = 2131362580;
            TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvWarning == null) {
                break missingId;
            }

            id = 2131362583;
            BLTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = 2131362640;
            BLView viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = 2131362641;
            BLView viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. feedbackMobileInput and
            // feedbackMobileText fill the feedbackContactInput and feedbackContactText slots.
            return new ActivityFeedbackBinding((ConstraintLayout) rootView, feedbackInput,
                    feedbackMobileInput, feedbackMobileText, ivAddImg, rvUploadImg, scroll,
                    statusBarPlaceholder, binding_title, tvConfirm, tvNum, tvRemidn, tvRemindTwo,
                    tvUploadImg, tvWarning, tvTip, viewLine, viewLine2);
        }
        // id still holds the value assigned just before the failed lookup. For example, a missing
        // title view gives a message ending in the package:id/title form of its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
