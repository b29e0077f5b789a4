/*
 * Binds the home loading layout. inflate builds R.layout.loading_home_zalvador and passes the root
 * to bind, which casts it to ConstraintLayout. bind then looks up three LinearLayouts and a run of
 * BLViews one by one. The first null result stops the run and raises a NullPointerException naming
 * that id; only when every lookup succeeds does it call the constructor. The binding keeps the
 * root twice, as rootView and as layout.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLView;

import androidx.viewbinding.ViewBindings;

/**
 * Binds loading_home_zalvador. All three LinearLayouts and all twenty-three BLViews must be
 * present, or bind throws.
 */
public final class LoadingHomeZalvadorBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind sets it to the root it was given.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind passes the same cast root for this field and for rootView, so both refer to one object.
     */
    @NonNull
    public final ConstraintLayout layout;

    /**
     * The parameters follow the order of bind's lookups, where the BLViews run 1, 11–19, 2, 20–24,
     * 3–9. Most arguments share one type, so two swapped arguments still compile; any edit here
     * must match the call in bind position by position.
     */
    public LoadingHomeZalvadorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
            @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
            @NonNull LinearLayout linearLayout3, @NonNull BLView loadingAnim1, @NonNull BLView loadingAnim11,
            @NonNull BLView loadingAnim12, @NonNull BLView loadingAnim13, @NonNull BLView loadingAnim14,
            @NonNull BLView loadingAnim15, @NonNull BLView loadingAnim16, @NonNull BLView loadingAnim17,
            @NonNull BLView loadingAnim18, @NonNull BLView loadingAnim19, @NonNull BLView loadingAnim2,
            @NonNull BLView loadingAnim20, @NonNull BLView loadingAnim21, @NonNull BLView loadingAnim22,
            @NonNull BLView loadingAnim23, @NonNull BLView loadingAnim24, @NonNull BLView loadingAnim3,
            @NonNull BLView loadingAnim4, @NonNull BLView loadingAnim5, @NonNull BLView loadingAnim6,
            @NonNull BLView loadingAnim7, @NonNull BLView loadingAnim8, @NonNull BLView loadingAnim9) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingHomeZalvadorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingHomeZalvadorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater create fitting layout params, while attaching waits for
        // the explicit addView. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.loading_home_zalvador, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingHomeZalvadorBinding bind(@NonNull View rootView) {
        // findChildViewById finds the child view with the given id, or returns null if it is missing.
        int id;
        missingId: {
            // The cast comes before every lookup, so a root of another type throws
            // ClassCastException before any id is checked.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // The LinearLayouts are looked up by their R.id names first, so if one of them is
            // absent the message names it before any BLView is tried.
            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            // From here on, each id is an integer literal and not an R.id field. findChildViewById
            // compares it with view ids exactly as written, so the view is found only if the
            // layout's id carries this exact value.
            id = 2131362646;
            BLView loadingAnim1 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim1 == null) {
                break missingId;
            }

            // The lookups follow the names in string order, so loadingAnim11 comes right after
            // loadingAnim1, not after loadingAnim10.
            id = 2131362647;
            BLView loadingAnim11 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim11 == null) {
                break missingId;
            }

            id = 2131362652;
            BLView loadingAnim12 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim12 == null) {
                break missingId;
            }

            id = 2131362654;
            BLView loadingAnim13 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim13 == null) {
                break missingId;
            }

            id = 2131362655;
            BLView loadingAnim14 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim14 == null) {
                break missingId;
            }

            id = 2131362656;
            BLView loadingAnim15 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim15 == null) {
                break missingId;
            }

            id = 2131362657;
            BLView loadingAnim16 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim16 == null) {
                break missingId;
            }

            id = 2131362658;
            BLView loadingAnim17 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim17 == null) {
                break missingId;
            }

            id = 2131362659;
            BLView loadingAnim18 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim18 == null) {
                break missingId;
            }

            id = 2131362660;
            BLView loadingAnim19 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim19 == null) {
                break missingId;
            }

            // Example of that order: loadingAnim2 is checked only after loadingAnim1 and 11
            // through 19 have all been found. A layout that lacks both loadingAnim2 and
            // loadingAnim15 reports loadingAnim15.
            id = 2131362662;
            BLView loadingAnim2 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim2 == null) {
                break missingId;
            }

            id = 2131362663;
            BLView loadingAnim20 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim20 == null) {
                break missingId;
            }

            id = 2131362664;
            BLView loadingAnim21 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim21 == null) {
                break missingId;
            }

            id = 2131362665;
            BLView loadingAnim22 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim22 == null) {
                break missingId;
            }

            id = 2131362666;
            BLView loadingAnim23 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim23 == null) {
                break missingId;
            }

            id = 2131362667;
            BLView loadingAnim24 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim24 == null) {
                break missingId;
            }

            // loadingAnim3 comes after loadingAnim24, the last of the twenties, under the same
            // string ordering.
            id = 2131362668;
            BLView loadingAnim3 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim3 == null) {
                break missingId;
            }

            id = 2131362669;
            BLView loadingAnim4 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim4 == null) {
                break missingId;
            }

            id = 2131362670;
            BLView loadingAnim5 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim5 == null) {
                break missingId;
            }

            id = 2131362671;
            BLView loadingAnim6 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim6 == null) {
                break missingId;
            }

            id = 2131362672;
            BLView loadingAnim7 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim7 == null) {
                break missingId;
            }

            id = 2131362673;
            BLView loadingAnim8 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim8 == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means every view in the list was
            // found.
            id = 2131362674;
            BLView loadingAnim9 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim9 == null) {
                break missingId;
            }

            // The arguments are positional and in the constructor's order; the cast root is passed
            // as both rootView and layout.
            return new LoadingHomeZalvadorBinding((ConstraintLayout) rootView, layout, linearLayout1, linearLayout2,
                    linearLayout3, loadingAnim1, loadingAnim11, loadingAnim12, loadingAnim13, loadingAnim14,
                    loadingAnim15, loadingAnim16, loadingAnim17, loadingAnim18, loadingAnim19, loadingAnim2,
                    loadingAnim20, loadingAnim21, loadingAnim22, loadingAnim23, loadingAnim24, loadingAnim3,
                    loadingAnim4, loadingAnim5, loadingAnim6, loadingAnim7, loadingAnim8, loadingAnim9);
        }
        // id still holds whichever literal or R.id value failed, and getResourceName gives its
        // package:type/entry name. If no resource has that value, getResourceName throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
