/*
 * Binds the main screen layout. inflate creates the tree, and bind finds the content layout, four
 * HomeCheckView tabs, the more image and the ViewPager2 by id, in that order. The constructor
 * keeps the tabs, the image and the pager as fields. A missing id ends the search and raises a
 * NullPointerException that names it, and the root must be a ConstraintLayout.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lornefen.kids.coloring.module.home.widget.HomeCheckView;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HomeCheckView tabComic;

    @NonNull
    public final HomeCheckView tabDouyin;

    @NonNull
    public final HomeCheckView tabGame;

    @NonNull
    public final HomeCheckView tabMe;

    @NonNull
    public final ImageView tabMoreImg;

    @NonNull
    public final ViewPager2 viewPage;

    /**
     * Invoked from bind once each lookup has succeeded, so all arguments are non-null on that
     * path.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull HomeCheckView tabComic,
            @NonNull HomeCheckView tabDouyin, @NonNull HomeCheckView tabGame,
            @NonNull HomeCheckView tabMe, @NonNull ImageView tabMoreImg,
            @NonNull ViewPager2 viewPage) {
        this.rootView = rootView;
        this.tabComic = tabComic;
        this.tabDouyin = tabDouyin;
        this.tabGame = tabGame;
        this.tabMe = tabMe;
        this.tabMoreImg = tabMoreImg;
        this.viewPage = viewPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater and attaches by hand; parent must not be null when
     * attachToParent is true.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558434, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seven child ids are checked in sequence. The first one that findChildViewById cannot locate
     * beneath rootView stops the rest, so only one missing view is reported per call.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = 2131361965;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = 2131362084;
            HomeCheckView tabComic = ViewBindings.findChildViewById(rootView, id);
            if (tabComic == null) {
                break missingId;
            }

            id = 2131362085;
            HomeCheckView tabDouyin = ViewBindings.findChildViewById(rootView, id);
            if (tabDouyin == null) {
                break missingId;
            }

            id = 2131362086;
            HomeCheckView tabGame = ViewBindings.findChildViewById(rootView, id);
            if (tabGame == null) {
                break missingId;
            }

            id = 2131362087;
            HomeCheckView tabMe = ViewBindings.findChildViewById(rootView, id);
            if (tabMe == null) {
                break missingId;
            }

            id = 2131362136;
            ImageView tabMoreImg = ViewBindings.findChildViewById(rootView, id);
            if (tabMoreImg == null) {
                break missingId;
            }

            id = 2131362644;
            ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
            if (viewPage == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs after all lookups, so a root of another type surfaces
            // as a ClassCastException rather than a missing-view message.
            return new ActivityMainBinding((ConstraintLayout) rootView, content, tabComic,
                    tabDouyin, tabGame, tabMe, tabMoreImg, viewPage);
        }
        // Uses the id from the last assignment before the break; a missing pager, for instance, is
        // reported by the resource name of its id, and no later lookup runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
