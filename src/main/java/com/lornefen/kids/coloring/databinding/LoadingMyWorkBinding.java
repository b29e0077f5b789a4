/*
 * Binds the my-work loading layout. inflate builds R.layout.loading_my_work and passes the root to
 * bind, which looks up seven BLViews in numeric name order. If one is not found, bind stops and
 * throws a NullPointerException naming that id; otherwise it casts the root and builds the
 * binding. Only the root is stored, and getRoot returns it.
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
import com.noober.background.view.BLView;

import androidx.viewbinding.ViewBindings;

public final class LoadingMyWorkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Arguments run loadingAnim1 to loadingAnim7 in the same order bind passes them. All seven are
     * BLViews, so a swap would still compile.
     */
    public LoadingMyWorkBinding(@NonNull ConstraintLayout rootView, @NonNull BLView loadingAnim1,
            @NonNull BLView loadingAnim2, @NonNull BLView loadingAnim3, @NonNull BLView loadingAnim4,
            @NonNull BLView loadingAnim5, @NonNull BLView loadingAnim6, @NonNull BLView loadingAnim7) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingMyWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent gives the view matching layout params, and attaching
        // happens only through the addView below. Passing attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.loading_my_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingMyWorkBinding bind(@NonNull View rootView) {
        // findChildViewById finds the child view with the given id, or returns null if it is missing.
        int id;
        // The root is not touched until the return, so every one of the seven lookups runs before
        // a root of the wrong type can fail the cast.
        missingId: {
            // Each id is an integer literal compared with view ids exactly as written, so the view
            // is found only when the layout uses this very value.
            id = 2131362631;
            BLView loadingAnim1 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim1 == null) {
                break missingId;
            }

            id = 2131362632;
            BLView loadingAnim2 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim2 == null) {
                break missingId;
            }

            id = 2131362633;
            BLView loadingAnim3 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim3 == null) {
                break missingId;
            }

            id = 2131362634;
            BLView loadingAnim4 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim4 == null) {
                break missingId;
            }

            id = 2131362635;
            BLView loadingAnim5 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim5 == null) {
                break missingId;
            }

            id = 2131362636;
            BLView loadingAnim6 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim6 == null) {
                break missingId;
            }

            // This is the final lookup. If only loadingAnim7 is absent, six lookups succeed and
            // the break leaves id at this literal.
            id = 2131362637;
            BLView loadingAnim7 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim7 == null) {
                break missingId;
            }

            return new LoadingMyWorkBinding((ConstraintLayout) rootView, loadingAnim1, loadingAnim2, loadingAnim3,
                    loadingAnim4, loadingAnim5, loadingAnim6, loadingAnim7);
        }
        // getResourceName turns the failing id into a package:type/entry name for the message, or
        // throws Resources.NotFoundException if no resource has that value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
