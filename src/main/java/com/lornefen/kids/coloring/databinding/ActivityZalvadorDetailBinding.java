/*
 * Binds the detail layout rooted at a FrameLayout. inflate builds the tree, and bind locates the
 * content area, header, info block, images, progress circles, list, scroll view, text fields,
 * theme view and bottom bar by id. Along the way it binds the load-fail and loading includes to
 * their own binding classes. All lookups run in one fixed order, and the first missing id aborts
 * bind with a NullPointerException naming it. The constructor stores every argument in a final
 * field.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lornefen.kids.coloring.module.zalvador.widget.GradientView;
import com.lornefen.kids.coloring.widget.CircleProgress;
import com.lornefen.kids.coloring.widget.StateImageFilterView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityZalvadorDetailBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Found under the first id bind checks; a miss there ends bind before the root is even cast.
     */
    @NonNull
    public final BLConstraintLayout contentView;

    /**
     * Set from rootFra in bind, which is rootView cast to FrameLayout, so this field and rootView
     * refer to the same view.
     */
    @NonNull
    public final FrameLayout detailContainer;

    @NonNull
    public final ConstraintLayout headerView;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final View lineDivider;

    @NonNull
    public final ImageView mainImg;

    @NonNull
    public final StateImageFilterView starImg;

    @NonNull
    public final ImageView toBack;

    /**
     * Nested binding for the load-failure include; its views are reached through it.
     */
    @NonNull
    public final LayoutLoadFailBinding vLoadFail;

    /**
     * Nested binding for the loading include, built by LoadingZalvadorDetailBinding.bind.
     */
    @NonNull
    public final LoadingZalvadorDetailBinding vLoading;

    @NonNull
    public final CircleProgress cpCollect;

    @NonNull
    public final CircleProgress cpDown;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPersent;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final GradientView viewTheme;

    /** The bottom buy bar, shown while the book is locked. */
    @NonNull
    public final BLLinearLayout bottomContainer;

    @NonNull
    public final View viewbottom;

    /**
     * bind passes the root twice, as rootView and as detailContainer, and passes the bottom bar
     * before the two progress views, matching this parameter order.
     */
    public ActivityZalvadorDetailBinding(@NonNull FrameLayout rootView,
            @NonNull BLConstraintLayout contentView, @NonNull FrameLayout detailContainer,
            @NonNull ConstraintLayout headerView, @NonNull ConstraintLayout infoLayout,
            @NonNull View lineDivider, @NonNull ImageView mainImg,
            @NonNull StateImageFilterView starImg, @NonNull ImageView toBack,
            @NonNull LayoutLoadFailBinding vLoadFail,
            @NonNull LoadingZalvadorDetailBinding vLoading, @NonNull BLLinearLayout bottomContainer,
            @NonNull CircleProgress cpCollect, @NonNull CircleProgress cpDown,
            @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scroll,
            @NonNull TextView tvAge, @NonNull TextView tvAuthor,
            @NonNull TextView tvDes, @NonNull TextView tvName,
            @NonNull TextView tvPersent, @NonNull TextView tvTag,
            @NonNull GradientView viewTheme, @NonNull View viewbottom) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.detailContainer = detailContainer;
        this.headerView = headerView;
        this.infoLayout = infoLayout;
        this.lineDivider = lineDivider;
        this.mainImg = mainImg;
        this.starImg = starImg;
        this.toBack = toBack;
        this.vLoadFail = vLoadFail;
        this.vLoading = vLoading;
        this.cpCollect = cpCollect;
        this.cpDown = cpDown;
        this.recyclerView = recyclerView;
        this.scroll = scroll;
        this.tvAge = tvAge;
        this.tvAuthor = tvAuthor;
        this.tvDes = tvDes;
        this.tvName = tvName;
        this.tvPersent = tvPersent;
        this.tvTag = tvTag;
        this.viewTheme = viewTheme;
        this.bottomContainer = bottomContainer;
        this.viewbottom = viewbottom;
    }

    /**
     * Returns the same object as detailContainer, because bind passed the root for both.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityZalvadorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout attributes on the root are dropped until the caller adds
        // it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; addView does it when attachToParent is true, which needs a
     * non-null parent.
     */
    @NonNull
    public static ActivityZalvadorDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558435, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Twenty-two ids are checked. The FrameLayout cast runs right after the first lookup, so a
     * root of another type throws ClassCastException before the later ids are searched.
     */
    @NonNull
    public static ActivityZalvadorDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = 2131361918;
            BLConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // This needs no lookup because it is the view passed in; it is reused below as the
            // detailContainer argument.
            FrameLayout rootFra = (FrameLayout) rootView;

            id = 2131361971;
            ConstraintLayout headDetail = ViewBindings.findChildViewById(rootView, id);
            if (headDetail == null) {
                break missingId;
            }

            id = 2131361972;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = 2131362040;
            View lineDivider = ViewBindings.findChildViewById(rootView, id);
            if (lineDivider == null) {
                break missingId;
            }

            id = 2131362150;
            ImageView mainImg = ViewBindings.findChildViewById(rootView, id);
            if (mainImg == null) {
                break missingId;
            }

            id = 2131362151;
            StateImageFilterView starImg = ViewBindings.findChildViewById(rootView, id);
            if (starImg == null) {
                break missingId;
            }

            id = 2131362160;
            ImageView toBack = ViewBindings.findChildViewById(rootView, id);
            if (toBack == null) {
                break missingId;
            }

            id = 2131362184;
            View vLoadFail = ViewBindings.findChildViewById(rootView, id);
            if (vLoadFail == null) {
                break missingId;
            }
            // Binding the include at once means any check in LayoutLoadFailBinding.bind runs
            // before the loading view and later ids are searched.
            LayoutLoadFailBinding binding_vLoadFail = LayoutLoadFailBinding.bind(vLoadFail);

            id = 2131362185;
            View vLoading = ViewBindings.findChildViewById(rootView, id);
            if (vLoading == null) {
                break missingId;
            }
            // The loading include follows the same pattern and gets its own binding class rather
            // than a plain View field.
            LoadingZalvadorDetailBinding binding_vLoading = LoadingZalvadorDetailBinding.bind(vLoading);

            id = 2131362211;
            // Stored as bottomContainer; the local names here differ from the field names, so
            // match them by constructor position when changing either.
            BLLinearLayout vgBottom = ViewBindings.findChildViewById(rootView, id);
            if (vgBottom == null) {
                break missingId;
            }

            id = 2131362350;
            CircleProgress vpCollect = ViewBindings.findChildViewById(rootView, id);
            if (vpCollect == null) {
                break missingId;
            }

            id = 2131362351;
            CircleProgress vpDown = ViewBindings.findChildViewById(rootView, id);
            if (vpDown == null) {
                break missingId;
            }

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

            id = 2131362604;
            TextView vpTvAge = ViewBindings.findChildViewById(rootView, id);
            if (vpTvAge == null) {
                break missingId;
            }

            id = 2131362607;
            TextView vpTvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (vpTvAuthor == null) {
                break missingId;
            }

            id = 2131362608;
            TextView vpTvDescription = ViewBindings.findChildViewById(rootView, id);
            if (vpTvDescription == null) {
                break missingId;
            }

            id = 2131362565;
            TextView vpTvName = ViewBindings.findChildViewById(rootView, id);
            if (vpTvName == null) {
                break missingId;
            }

            id = 2131362610;
            TextView vpTvPersent = ViewBindings.findChildViewById(rootView, id);
            if (vpTvPersent == null) {
                break missingId;
            }

            id = 2131362611;
            TextView vpTvTag = ViewBindings.findChildViewById(rootView, id);
            if (vpTvTag == null) {
                break missingId;
            }

            id = 2131362676;
            GradientView vpViewTheme = ViewBindings.findChildViewById(rootView, id);
            if (vpViewTheme == null) {
                break missingId;
            }

            id = 2131362677;
            View viewbottom = ViewBindings.findChildViewById(rootView, id);
            if (viewbottom == null) {
                break missingId;
            }

            // content becomes contentView, headDetail becomes headerView and vgBottom becomes
            // bottomContainer. The vp-prefixed locals fill cpCollect through viewTheme, in order.
            return new ActivityZalvadorDetailBinding((FrameLayout) rootView, content, rootFra,
                    headDetail, infoLayout, lineDivider, mainImg, starImg, toBack,
                    binding_vLoadFail, binding_vLoading, vgBottom, vpCollect, vpDown,
                    vpRecyclerPage, vpScrollDetail, vpTvAge, vpTvAuthor, vpTvDescription, vpTvName,
                    vpTvPersent, vpTvTag, vpViewTheme, viewbottom);
        }
        // The name comes from the id left by the last assignment before the break. For example, a
        // missing loading include is reported before vgBottom or any later view is looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
