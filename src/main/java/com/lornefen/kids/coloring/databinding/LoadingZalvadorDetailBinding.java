/*
 * Wraps the loading_zalvador_detail layout. bind requires ten BLView children plus one plain View
 * before it builds a binding around the ConstraintLayout root. inflate passes the new tree
 * straight to bind, so a layout missing any child fails at inflation rather than at later use.
 * Lookups run in a fixed id order, and the first absent child ends the chain with a
 * NullPointerException that names it.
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

/**
 * Binding for loading_zalvador_detail. rootAlias is always the same ConstraintLayout as rootView,
 * because bind passes that one object twice.
 */
public final class LoadingZalvadorDetailBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ConstraintLayout rootAlias;

    public LoadingZalvadorDetailBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, BLView view, BLView view2, BLView view3, BLView view4, BLView view5, BLView view6, BLView view7, BLView view8, BLView view9, BLView view10, View view11) {
        this.rootView = constraintLayout;
        this.rootAlias = constraintLayout2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LoadingZalvadorDetailBinding inflate(LayoutInflater view) {
        return inflate(view, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null because addView is called on it. Inflating
     * detached keeps the returned view the inflated root while the parent still supplies layout
     * params.
     */
    public static LoadingZalvadorDetailBinding inflate(LayoutInflater view, ViewGroup viewGroup, boolean z) {
        View viewInflate = view.inflate(R.layout.loading_zalvador_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static LoadingZalvadorDetailBinding bind(View view) {
        // The root is cast before any lookup, so a root of another type throws ClassCastException
        // before any child is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i starts at the first id because a miss there skips every else branch and reaches the
        // throw with this initial value. Each later miss sets its own id in the matching else
        // branch instead.
        int i = 2131362646;
        BLView bLView = (BLView) ViewBindings.findChildViewById(view, 2131362646);
        if (bLView != null) {
            BLView bLView2 = (BLView) ViewBindings.findChildViewById(view, 2131362647);
            if (bLView2 != null) {
                BLView bLView3 = (BLView) ViewBindings.findChildViewById(view, 2131362648);
                if (bLView3 != null) {
                    BLView bLView4 = (BLView) ViewBindings.findChildViewById(view, 2131362649);
                    if (bLView4 != null) {
                        BLView bLView5 = (BLView) ViewBindings.findChildViewById(view, 2131362650);
                        if (bLView5 != null) {
                            BLView bLView6 = (BLView) ViewBindings.findChildViewById(view, 2131362651);
                            if (bLView6 != null) {
                                BLView bLView7 = (BLView) ViewBindings.findChildViewById(view, 2131362652);
                                if (bLView7 != null) {
                                    BLView bLView8 = (BLView) ViewBindings.findChildViewById(view, 2131362653);
                                    if (bLView8 != null) {
                                        BLView bLView9 = (BLView) ViewBindings.findChildViewById(view, 2131362654);
                                        if (bLView9 != null) {
                                            BLView bLView10 = (BLView) ViewBindings.findChildViewById(view, 2131362655);
                                            if (bLView10 != null) {
                                                // The last child is fetched as a plain View, so any
                                                // view type carrying this id passes the check.
                                                View viewFindChildViewById = ViewBindings.findChildViewById(view, 2131362677);
                                                if (viewFindChildViewById != null) {
                                                    return new LoadingZalvadorDetailBinding(constraintLayout, constraintLayout, bLView, bLView2, bLView3, bLView4, bLView5, bLView6, bLView7, bLView8, bLView9, bLView10, viewFindChildViewById);
                                                }
                                                i = 2131362677;
                                            } else {
                                                i = 2131362655;
                                            }
                                        } else {
                                            i = 2131362654;
                                        }
                                    } else {
                                        i = 2131362653;
                                    }
                                } else {
                                    i = 2131362652;
                                }
                            } else {
                                i = 2131362651;
                            }
                        } else {
                            i = 2131362650;
                        }
                    } else {
                        i = 2131362649;
                    }
                } else {
                    i = 2131362648;
                }
            } else {
                i = 2131362647;
            }
        }
        // Example: if the first five lookups succeed and the sixth returns null, that branch's
        // else sets i to the sixth id. The nesting then unwinds without touching i again, and the
        // message names the sixth child's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
