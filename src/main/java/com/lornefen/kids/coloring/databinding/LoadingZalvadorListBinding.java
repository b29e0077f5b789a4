/*
 * Wraps the loading_zalvador_list layout. bind requires eleven BLView children, looked up in a
 * fixed order, before it builds a binding around the ConstraintLayout root. Both inflate overloads
 * go through bind, so a layout missing any child fails as soon as it is inflated. The first absent
 * child stops the chain and is named in a thrown NullPointerException.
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
 * Binding for loading_zalvador_list. rootAlias always equals rootView, because bind passes the same
 * root twice.
 */
public final class LoadingZalvadorListBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ConstraintLayout rootAlias;

    public LoadingZalvadorListBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, BLView view, BLView view2, BLView view3, BLView view4, BLView view5, BLView view6, BLView view7, BLView view8, BLView view9, BLView view10, BLView view11) {
        this.rootView = constraintLayout;
        this.rootAlias = constraintLayout2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LoadingZalvadorListBinding inflate(LayoutInflater view) {
        return inflate(view, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null because addView is called on it. Inflating with
     * attach set to false keeps the returned view the layout root rather than its parent.
     */
    public static LoadingZalvadorListBinding inflate(LayoutInflater view, ViewGroup viewGroup, boolean z) {
        View viewInflate = view.inflate(R.layout.loading_zalvador_list, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static LoadingZalvadorListBinding bind(View view) {
        // Casting first means a root that is not a ConstraintLayout throws ClassCastException
        // before any child lookup runs.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Only a miss on the first lookup leaves i at this starting value. Every later miss
        // overwrites i in its own else branch with the id that was just looked up.
        int i = 2131362646;
        BLView bLView = (BLView) ViewBindings.findChildViewById(view, 2131362646);
        if (bLView != null) {
            BLView bLView2 = (BLView) ViewBindings.findChildViewById(view, 2131362652);
            if (bLView2 != null) {
                BLView bLView3 = (BLView) ViewBindings.findChildViewById(view, 2131362653);
                if (bLView3 != null) {
                    BLView bLView4 = (BLView) ViewBindings.findChildViewById(view, 2131362654);
                    if (bLView4 != null) {
                        BLView bLView5 = (BLView) ViewBindings.findChildViewById(view, 2131362655);
                        if (bLView5 != null) {
                            BLView bLView6 = (BLView) ViewBindings.findChildViewById(view, 2131362657);
                            if (bLView6 != null) {
                                BLView bLView7 = (BLView) ViewBindings.findChildViewById(view, 2131362658);
                                if (bLView7 != null) {
                                    BLView bLView8 = (BLView) ViewBindings.findChildViewById(view, 2131362660);
                                    if (bLView8 != null) {
                                        BLView bLView9 = (BLView) ViewBindings.findChildViewById(view, 2131362661);
                                        if (bLView9 != null) {
                                            BLView bLView10 = (BLView) ViewBindings.findChildViewById(view, 2131362662);
                                            if (bLView10 != null) {
                                                BLView bLView11 = (BLView) ViewBindings.findChildViewById(view, 2131362663);
                                                if (bLView11 != null) {
                                                    // The single root object is passed for both the
                                                    // rootView and rootAlias parameters.
                                                    return new LoadingZalvadorListBinding(constraintLayout, constraintLayout, bLView, bLView2, bLView3, bLView4, bLView5, bLView6, bLView7, bLView8, bLView9, bLView10, bLView11);
                                                }
                                                i = 2131362663;
                                            } else {
                                                i = 2131362662;
                                            }
                                        } else {
                                            i = 2131362661;
                                        }
                                    } else {
                                        i = 2131362660;
                                    }
                                } else {
                                    i = 2131362658;
                                }
                            } else {
                                i = 2131362657;
                            }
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
        }
        // Example: if every child but the last is found, i is set to the last id, and the message
        // reports that id's resource name via getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
