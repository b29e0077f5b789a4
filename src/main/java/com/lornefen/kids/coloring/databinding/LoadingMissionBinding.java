/*
 * Binds the mission loading layout. inflate builds R.layout.loading_mission and passes the root to
 * bind, which looks up twenty-six BLViews and then four Space views in a fixed order. The first
 * view not found ends the search and raises a NullPointerException that names its id. On success
 * the root is cast to ConstraintLayout and the constructor is called, and the binding keeps only
 * that root.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLView;

import androidx.viewbinding.ViewBindings;

public final class LoadingMissionBinding implements ViewBinding {
    /**
     * getRoot returns this; it is the root passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The parameter order matches bind's call: BLViews in the string order of their names (1,
     * 10–19, 2, 20–26, 3–9), then spaceMid1, spaceMid2, spaceTop1 and spaceTop2. Arguments of one
     * type can be swapped without a compile error, so this order and the call in bind must stay
     * aligned.
     */
    public LoadingMissionBinding(@NonNull ConstraintLayout rootView, @NonNull BLView loadingAnim1,
            @NonNull BLView loadingAnim10, @NonNull BLView loadingAnim11, @NonNull BLView loadingAnim12,
            @NonNull BLView loadingAnim13, @NonNull BLView loadingAnim14, @NonNull BLView loadingAnim15,
            @NonNull BLView loadingAnim16, @NonNull BLView loadingAnim17, @NonNull BLView loadingAnim18,
            @NonNull BLView loadingAnim19, @NonNull BLView loadingAnim2, @NonNull BLView loadingAnim20,
            @NonNull BLView loadingAnim21, @NonNull BLView loadingAnim22, @NonNull BLView loadingAnim23,
            @NonNull BLView loadingAnim24, @NonNull BLView loadingAnim25, @NonNull BLView loadingAnim26,
            @NonNull BLView loadingAnim3, @NonNull BLView loadingAnim4, @NonNull BLView loadingAnim5,
            @NonNull BLView loadingAnim6, @NonNull BLView loadingAnim7, @NonNull BLView loadingAnim8,
            @NonNull BLView loadingAnim9, @NonNull Space spaceMid1, @NonNull Space spaceMid2, @NonNull Space spaceTop1,
            @NonNull Space spaceTop2) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingMissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the layout params during inflation; the view is added to it
        // afterwards just when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.loading_mission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingMissionBinding bind(@NonNull View rootView) {
        // findChildViewById finds the child view with the given id, or returns null if it is missing.
        int id;
        // Unlike the root-first bindings, this one casts the root only at the return, after all
        // thirty lookups succeed. A wrong root type surfaces as ClassCastException only once every
        // child has been found.
        missingId: {
            // The BLView ids are mostly integer literals, each matched against view ids exactly as
            // written, so a view is found only when its id equals this value.
            id = 2131361897;
            BLView loadingAnim1 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim1 == null) {
                break missingId;
            }

            // Under string ordering, loadingAnim10 follows loadingAnim1, and loadingAnim2 waits
            // until loadingAnim19 has been found.
            id = 2131361898;
            BLView loadingAnim10 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim10 == null) {
                break missingId;
            }

            id = 2131361899;
            BLView loadingAnim11 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim11 == null) {
                break missingId;
            }

            id = 2131361900;
            BLView loadingAnim12 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim12 == null) {
                break missingId;
            }

            id = 2131361929;
            BLView loadingAnim13 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim13 == null) {
                break missingId;
            }

            id = 2131361930;
            BLView loadingAnim14 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim14 == null) {
                break missingId;
            }

            id = 2131361931;
            BLView loadingAnim15 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim15 == null) {
                break missingId;
            }

            id = 2131361932;
            BLView loadingAnim16 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim16 == null) {
                break missingId;
            }

            id = 2131361957;
            BLView loadingAnim17 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim17 == null) {
                break missingId;
            }

            id = 2131361958;
            BLView loadingAnim18 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim18 == null) {
                break missingId;
            }

            id = 2131362076;
            BLView loadingAnim19 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim19 == null) {
                break missingId;
            }

            id = 2131362077;
            BLView loadingAnim2 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim2 == null) {
                break missingId;
            }

            id = 2131362078;
            BLView loadingAnim20 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim20 == null) {
                break missingId;
            }

            id = 2131362079;
            BLView loadingAnim21 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim21 == null) {
                break missingId;
            }

            // This id is read from the com.youth.banner R class and not from the app's R, and the
            // lookup matches whatever value that field holds.
            id = com.youth.banner.R.id.line1;
            BLView loadingAnim22 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim22 == null) {
                break missingId;
            }

            id = 2131362191;
            BLView loadingAnim23 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim23 == null) {
                break missingId;
            }

            id = 2131362192;
            BLView loadingAnim24 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim24 == null) {
                break missingId;
            }

            id = 2131362193;
            BLView loadingAnim25 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim25 == null) {
                break missingId;
            }

            id = 2131362194;
            BLView loadingAnim26 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim26 == null) {
                break missingId;
            }

            // Like loadingAnim22, loadingAnim3 takes its id from the com.youth.banner R class.
            id = com.youth.banner.R.id.line3;
            BLView loadingAnim3 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim3 == null) {
                break missingId;
            }

            id = 2131362196;
            BLView loadingAnim4 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim4 == null) {
                break missingId;
            }

            id = 2131362197;
            BLView loadingAnim5 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim5 == null) {
                break missingId;
            }

            id = 2131362198;
            BLView loadingAnim6 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim6 == null) {
                break missingId;
            }

            id = 2131362199;
            BLView loadingAnim7 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim7 == null) {
                break missingId;
            }

            id = 2131362200;
            BLView loadingAnim8 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim8 == null) {
                break missingId;
            }

            id = 2131362201;
            BLView loadingAnim9 = (BLView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim9 == null) {
                break missingId;
            }

            // The four Space lookups use the app's R.id names and run only after every BLView has
            // been found.
            id = R.id.spaceMid1;
            Space spaceMid1 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceMid1 == null) {
                break missingId;
            }

            id = R.id.spaceMid2;
            Space spaceMid2 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceMid2 == null) {
                break missingId;
            }

            id = R.id.spaceTop1;
            Space spaceTop1 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceTop1 == null) {
                break missingId;
            }

            // Example: a layout that lacks only spaceTop2 passes twenty-nine lookups and then
            // breaks here with id equal to R.id.spaceTop2.
            id = R.id.spaceTop2;
            Space spaceTop2 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceTop2 == null) {
                break missingId;
            }

            // The cast of rootView happens here, after every lookup, and the arguments are passed
            // by position in the constructor's order.
            return new LoadingMissionBinding((ConstraintLayout) rootView, loadingAnim1, loadingAnim10, loadingAnim11,
                    loadingAnim12, loadingAnim13, loadingAnim14, loadingAnim15, loadingAnim16, loadingAnim17,
                    loadingAnim18, loadingAnim19, loadingAnim2, loadingAnim20, loadingAnim21, loadingAnim22,
                    loadingAnim23, loadingAnim24, loadingAnim25, loadingAnim26, loadingAnim3, loadingAnim4,
                    loadingAnim5, loadingAnim6, loadingAnim7, loadingAnim8, loadingAnim9, spaceMid1, spaceMid2,
                    spaceTop1, spaceTop2);
        }
        // The exception names the id that was current at the break. getResourceName throws
        // Resources.NotFoundException instead if that value matches no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
