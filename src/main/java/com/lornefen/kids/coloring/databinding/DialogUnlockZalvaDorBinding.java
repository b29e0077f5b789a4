/*
 * Inflates the dialog_unlock_pic_book layout and binds eleven required children under a
 * ConstraintLayout root. bind() looks up each resource id in order and throws NullPointerException
 * naming the first id that returns null. Two of the lookups are fetched as plain views and cast
 * only after their null check. The resulting object keeps six of the children in public fields
 * along with the root that getRoot() returns.
 */
package com.lornefen.kids.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.widget.StateImageFilterView;
import com.noober.background.view.BLConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogUnlockZalvaDorBinding implements ViewBinding {
    public final ImageView gems;
    public final StateImageFilterView imageView7;
    /**
     * Holds the second BLConstraintLayout from bind(), the one under id 2131361918, not the first.
     */
    public final BLConstraintLayout ll2;
    public final ConstraintLayout rootView;
    public final TextView tvContent;
    /**
     * tvOffers takes the second TextView argument, and tvPrice takes the fourth; the third is not
     * stored.
     */
    public final TextView tvOffers;
    public final TextView tvPrice;

    /**
     * Arguments are assigned by position. The inner ConstraintLayout, the first
     * BLConstraintLayout, the second ImageView, the Space and the third TextView are checked in
     * bind() but not stored.
     */
    public DialogUnlockZalvaDorBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, BLConstraintLayout bLConstraintLayout, BLConstraintLayout bLConstraintLayout2, ImageView imageView, StateImageFilterView stateImageFilterView, ImageView imageView2, Space space2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.ll2 = bLConstraintLayout2;
        this.gems = imageView;
        this.imageView7 = stateImageFilterView;
        this.tvContent = textView;
        this.tvOffers = textView2;
        this.tvPrice = textView4;
    }

    /**
     * The view given must be the layout root, since each lookup searches beneath it.
     */
    public static DialogUnlockZalvaDorBinding bind(View view) {
        // i is set before each lookup so that, on failure, it names the missing view. For example,
        // if 2131361918 returns null, the chain stops and the message names 2131361918.
        int i = 2131361902;
        View view2 = view;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view2, i);
        if (constraintLayout != null) {
            i = 2131361903;
            // The result is taken as a plain View and cast after the null check. A wrong class
            // still throws ClassCastException, but only once the view is known to exist.
            View layoutView = ViewBindings.findChildViewById(view2, i);
            if (layoutView != null) {
                BLConstraintLayout bLConstraintLayout = (BLConstraintLayout) layoutView;
                i = 2131361918;
                View layoutView2 = ViewBindings.findChildViewById(view2, i);
                if (layoutView2 != null) {
                    BLConstraintLayout bLConstraintLayout2 = (BLConstraintLayout) layoutView2;
                    i = 2131362118;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view2, i);
                    if (imageView != null) {
                        i = 2131362127;
                        // The id 2131362127 must map to a StateImageFilterView here, or the cast
                        // throws ClassCastException.
                        StateImageFilterView stateImageFilterView = (StateImageFilterView) ViewBindings.findChildViewById(view2, i);
                        if (stateImageFilterView != null) {
                            i = 2131362133;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view2, i);
                            if (imageView2 != null) {
                                i = 2131362446;
                                Space space = (Space) ViewBindings.findChildViewById(view2, i);
                                if (space != null) {
                                    i = 2131362551;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view2, i);
                                    if (textView != null) {
                                        i = 2131362565;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view2, i);
                                        if (textView2 != null) {
                                            i = 2131362586;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view2, i);
                                            if (textView3 != null) {
                                                i = 2131362587;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view2, i);
                                                if (textView4 != null) {
                                                    // The root is cast to ConstraintLayout only after
                                                    // all eleven lookups succeed.
                                                    return new DialogUnlockZalvaDorBinding((ConstraintLayout) view2, constraintLayout, bLConstraintLayout, bLConstraintLayout2, imageView, stateImageFilterView, imageView2, space, textView, textView2, textView3, textView4);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the id in i, not the raw number, appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root receives no container layout params and is not
     * attached.
     */
    public static DialogUnlockZalvaDorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The inflated layout is dialog_unlock_pic_book. With z true, viewGroup must be non-null for
     * addView.
     */
    public static DialogUnlockZalvaDorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Attach is false so that the returned view is the root bind() needs; attaching happens
        // separately below.
        View inflate = layoutInflater.inflate(R.layout.dialog_unlock_pic_book, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
