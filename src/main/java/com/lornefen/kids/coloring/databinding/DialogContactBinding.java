/*
 * Inflates the dialog_contact layout and checks that eighteen required child views are present
 * before wrapping the root in a binding object. Both inflate overloads end in bind(). bind() looks
 * up each child by resource id in a fixed order and throws NullPointerException naming the first
 * id it cannot find. A successful bind passes every view it found to the constructor, but the
 * object keeps only the ConstraintLayout root, which getRoot() returns.
 */
package com.lornefen.kids.coloring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornefen.kids.coloring.R;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

import androidx.viewbinding.ViewBindings;

public final class DialogContactBinding implements ViewBinding {
    /**
     * The root of the inflated layout; bind() casts the view it was given to ConstraintLayout, so
     * a root of any other type fails there with ClassCastException.
     */
    public final ConstraintLayout rootView;

    /**
     * The constructor takes the root followed by the eighteen children in the same order bind()
     * looks them up, and stores the root alone.
     */
    public DialogContactBinding(ConstraintLayout constraintLayout, View view, View view2, View view3, View view4, BLView bLView, BLView bLView2, BLView bLView3, BLView bLView4, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, BLTextView bLTextView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
    }

    /**
     * The argument must be the layout's root itself, not a parent that contains it, because each
     * lookup searches beneath this view.
     */
    public static DialogContactBinding bind(View view) {
        // Each step assigns the next resource id to i before using it, so when a lookup fails, i
        // still holds that id for the error message. For example, if the lookup for 2131361959
        // returns null, control skips every later step and the exception names 2131361959.
        int i = 2131361896;
        View view2 = view;
        // The first four children are taken as plain View, so they are only checked for presence,
        // with no cast.
        View child = ViewBindings.findChildViewById(view2, i);
        if (child != null) {
            i = 2131361898;
            View child2 = ViewBindings.findChildViewById(view2, i);
            if (child2 != null) {
                i = 2131361899;
                View child3 = ViewBindings.findChildViewById(view2, i);
                if (child3 != null) {
                    i = 2131361900;
                    View child4 = ViewBindings.findChildViewById(view2, i);
                    if (child4 != null) {
                        i = 2131361959;
                        // From here on each result is cast to its expected widget type; a view of
                        // a different class under that id throws ClassCastException rather than
                        // the missing-view error.
                        BLView bLView = (BLView) ViewBindings.findChildViewById(view2, i);
                        if (bLView != null) {
                            i = 2131361960;
                            BLView bLView2 = (BLView) ViewBindings.findChildViewById(view2, i);
                            if (bLView2 != null) {
                                i = 2131361961;
                                BLView bLView3 = (BLView) ViewBindings.findChildViewById(view2, i);
                                if (bLView3 != null) {
                                    i = 2131361962;
                                    BLView bLView4 = (BLView) ViewBindings.findChildViewById(view2, i);
                                    if (bLView4 != null) {
                                        i = 2131362122;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view2, i);
                                        if (imageView != null) {
                                            i = 2131362128;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view2, i);
                                            if (imageView2 != null) {
                                                i = 2131362148;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view2, i);
                                                if (imageView3 != null) {
                                                    i = 2131362149;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view2, i);
                                                    if (imageView4 != null) {
                                                        i = 2131362539;
                                                        BLTextView bLTextView = (BLTextView) ViewBindings.findChildViewById(view2, i);
                                                        if (bLTextView != null) {
                                                            i = 2131362553;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view2, i);
                                                            if (textView != null) {
                                                                i = 2131362557;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view2, i);
                                                                if (textView2 != null) {
                                                                    i = 2131362586;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view2, i);
                                                                    if (textView3 != null) {
                                                                        i = 2131362591;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view2, i);
                                                                        if (textView4 != null) {
                                                                            i = 2131362592;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view2, i);
                                                                            if (textView5 != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // non-null.
                                                                                return new DialogContactBinding((ConstraintLayout) view2, child, child2, child3, child4, bLView, bLView2, bLView3, bLView4, imageView, imageView2, imageView3, imageView4, bLTextView, textView, textView2, textView3, textView4, textView5);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name for i, not the raw number, and getResourceName throws
        // its own exception if the id has no entry in the resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a container.
     */
    public static DialogContactBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * When z is true, viewGroup must be non-null, or the addView call below throws
     * NullPointerException.
     */
    public static DialogContactBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false here keeps inflate() returning the new root rather than the parent, which
        // is the view bind() needs. The parent is still used to build the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.dialog_contact, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // The binding is built from the inflated root whether or not it was attached to viewGroup.
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
