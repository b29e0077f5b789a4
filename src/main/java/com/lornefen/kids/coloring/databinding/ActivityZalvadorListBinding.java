/*
 * Binds the list layout rooted at a CoordinatorLayout. inflate creates the tree, and bind looks up
 * eleven children by id in a fixed order and wraps the error and loading includes in their own
 * bindings. The constructor stores each result in a final field. The first id not found ends the
 * lookups and is reported by resource name in a NullPointerException. A root of another type fails
 * the cast once all children are found.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lornefen.kids.coloring.widget.StateImageFilterView;
import com.noober.background.view.BLConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityZalvadorListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final BLConstraintLayout body;

    @NonNull
    public final FrameLayout backBut;

    @NonNull
    public final ImageView bgImg;

    @NonNull
    public final StateImageFilterView starImg;

    /**
     * Nested binding for the load-failure include, built by LayoutLoadFailBinding.bind during
     * bind.
     */
    @NonNull
    public final LayoutLoadFailBinding vError;

    /**
     * Nested binding for the loading include, built by LoadingZalvadorListBinding.bind during
     * bind.
     */
    @NonNull
    public final LoadingZalvadorListBinding vLoading;

    @NonNull
    public final RecyclerView vpRecyclerPage;

    @NonNull
    public final NestedScrollView vpScrollDetail;

    @NonNull
    public final TextView vpTvName;

    @NonNull
    public final TextView vpTvTag;

    @NonNull
    public final TextView vpTvTag1;

    /**
     * Reached from bind once each lookup has returned a view, so every argument is non-null on
     * that path.
     */
    public ActivityZalvadorListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull BLConstraintLayout body, @NonNull FrameLayout backBut,
            @NonNull ImageView bgImg, @NonNull StateImageFilterView starImg,
            @NonNull LayoutLoadFailBinding vError, @NonNull LoadingZalvadorListBinding vLoading,
            @NonNull RecyclerView vpRecyclerPage,
            @NonNull NestedScrollView vpScrollDetail, @NonNull TextView vpTvName,
            @NonNull TextView vpTvTag, @NonNull TextView vpTvTag1) {
        this.rootView = rootView;
        this.body = body;
        this.backBut = backBut;
        this.bgImg = bgImg;
        this.starImg = starImg;
        this.vError = vError;
        this.vLoading = vLoading;
        this.vpRecyclerPage = vpRecyclerPage;
        this.vpScrollDetail = vpScrollDetail;
        this.vpTvName = vpTvName;
        this.vpTvTag = vpTvTag;
        this.vpTvTag1 = vpTvTag1;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityZalvadorListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout attributes on the root are not turned into layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZalvadorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. Attachment happens through addView when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(2131558436, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches beneath rootView and returns null for a miss instead of throwing,
     * so each step can break out with id still naming the missing view.
     */
    @NonNull
    public static ActivityZalvadorListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = 2131361972;
            BLConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = 2131362064;
            FrameLayout backBut = ViewBindings.findChildViewById(rootView, id);
            if (backBut == null) {
                break missingId;
            }

            id = 2131362150;
            ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
            if (bgImg == null) {
                break missingId;
            }

            id = 2131362158;
            StateImageFilterView starImg = ViewBindings.findChildViewById(rootView, id);
            if (starImg == null) {
                break missingId;
            }

            id = 2131362184;
            View vError = ViewBindings.findChildViewById(rootView, id);
            if (vError == null) {
                break missingId;
            }
            // Wrapping the include before the loading view is searched means any check
            // LayoutLoadFailBinding.bind makes runs ahead of the remaining lookups.
            LayoutLoadFailBinding binding_vError = LayoutLoadFailBinding.bind(vError);

            id = 2131362185;
            View vLoading = ViewBindings.findChildViewById(rootView, id);
            if (vLoading == null) {
                break missingId;
            }
            // Same pattern for the loading include; its own bind runs before the list, scroll and
            // text views are searched.
            LoadingZalvadorListBinding binding_vLoading = LoadingZalvadorListBinding.bind(vLoading);

            id = 2131362358;
            RecyclerView vpRecyclerPage = ViewBindings.findChildViewById(rootView, id);
            if (vpRecyclerPage == null) {
                break missingId;
            }

            id = 2131362389;
            NestedScrollView vpScrollDetail = ViewBindings.findChildViewById(rootView, id);
            if (vpScrollDetail == null) {
                break missingId;
            }

            id = 2131362598;
            TextView vpTvName = ViewBindings.findChildViewById(rootView, id);
            if (vpTvName == null) {
                break missingId;
            }

            id = 2131362616;
            TextView vpTvTag = ViewBindings.findChildViewById(rootView, id);
            if (vpTvTag == null) {
                break missingId;
            }

            id = 2131362617;
            TextView vpTvTag1 = ViewBindings.findChildViewById(rootView, id);
            if (vpTvTag1 == null) {
                break missingId;
            }

            // The cast to CoordinatorLayout happens only after all eleven children are found; the
            // argument order matches the lookup order here.
            return new ActivityZalvadorListBinding((CoordinatorLayout) rootView, body, backBut,
                    bgImg, starImg, binding_vError, binding_vLoading, vpRecyclerPage,
                    vpScrollDetail, vpTvName, vpTvTag, vpTvTag1);
        }
        // For example, if both tag text views are absent, vpTvTag is the one reported, and
        // vpTvTag1 is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
