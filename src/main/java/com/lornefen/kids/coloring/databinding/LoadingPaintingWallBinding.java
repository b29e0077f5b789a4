/*
 * Wraps the loading_painting_wall layout so a caller gets its root ConstraintLayout only after
 * nine BLView children have been confirmed present. Both inflate overloads end in bind. bind looks
 * up each child id in a fixed order and, at the first one absent, throws a NullPointerException
 * carrying that id's resource name. getRoot returns the same root object that bind was given.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLView;

import androidx.viewbinding.ViewBindings;

public final class LoadingPaintingWallBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public LoadingPaintingWallBinding(ConstraintLayout view, BLView view2, BLView view3, BLView view4, BLView view5, BLView view6, BLView view7, BLView view8, BLView view9, BLView view10) {
        this.rootView = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root receives no parent-derived layout params and stays
     * detached.
     */
    public static LoadingPaintingWallBinding inflate(LayoutInflater view) {
        return inflate(view, null, false);
    }

    /**
     * Inflating with attach set to false and then calling addView by hand keeps the return value
     * the inflated root rather than the parent. A non-null viewGroup still supplies layout params
     * for the root. When z is true, viewGroup must be non-null because addView is called on it
     * directly.
     */
    public static LoadingPaintingWallBinding inflate(LayoutInflater view, ViewGroup viewGroup, boolean z) {
        View viewInflate = view.inflate(com.lornefen.kids.coloring.R.layout.loading_painting_wall, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * The root must be a ConstraintLayout, otherwise the cast in the constructor call throws
     * ClassCastException once every child has been found.
     */
    public static LoadingPaintingWallBinding bind(View view) {
        // i always holds the id about to be looked up, so a null result falls straight through to
        // the throw with exactly that id. For example, if the first two children exist and the
        // third does not, the message names the third id.
        int i = 2131361956;
        BLView bLView = (BLView) ViewBindings.findChildViewById(view, 2131361956);
        if (bLView != null) {
            i = R.id.line;
            BLView bLView2 = (BLView) ViewBindings.findChildViewById(view, R.id.line);
            if (bLView2 != null) {
                i = 2131362631;
                BLView bLView3 = (BLView) ViewBindings.findChildViewById(view, 2131362631);
                if (bLView3 != null) {
                    i = 2131362632;
                    BLView bLView4 = (BLView) ViewBindings.findChildViewById(view, 2131362632);
                    if (bLView4 != null) {
                        i = 2131362633;
                        BLView bLView5 = (BLView) ViewBindings.findChildViewById(view, 2131362633);
                        if (bLView5 != null) {
                            i = 2131362634;
                            BLView bLView6 = (BLView) ViewBindings.findChildViewById(view, 2131362634);
                            if (bLView6 != null) {
                                i = 2131362635;
                                BLView bLView7 = (BLView) ViewBindings.findChildViewById(view, 2131362635);
                                if (bLView7 != null) {
                                    i = 2131362636;
                                    BLView bLView8 = (BLView) ViewBindings.findChildViewById(view, 2131362636);
                                    if (bLView8 != null) {
                                        i = 2131362637;
                                        BLView bLView9 = (BLView) ViewBindings.findChildViewById(view, 2131362637);
                                        if (bLView9 != null) {
                                            return new LoadingPaintingWallBinding((ConstraintLayout) view, bLView, bLView2, bLView3, bLView4, bLView5, bLView6, bLView7, bLView8, bLView9);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
