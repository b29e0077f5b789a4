/*
 * Wraps the notify_afternoon_card layout: a RelativeLayout root with two ImageViews and three
 * TextViews. bind checks these five children one after another, and each absence has its own throw
 * naming the missing id. inflate always routes through bind, so an incomplete layout fails at
 * inflation.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornefen.kids.coloring.R;

import androidx.viewbinding.ViewBindings;

public final class NotifyAfternoonCardBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public NotifyAfternoonCardBinding(RelativeLayout view, ImageView view2, ImageView view3, RelativeLayout view4, TextView view5, TextView view6, TextView view7) {
        this.rootView = view;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static NotifyAfternoonCardBinding inflate(LayoutInflater view) {
        return inflate(view, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null. Inflating detached and then calling addView
     * keeps the return value the card's own root.
     */
    public static NotifyAfternoonCardBinding inflate(LayoutInflater view, ViewGroup viewGroup, boolean z) {
        View viewInflate = view.inflate(R.layout.notify_afternoon_card, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Children are checked in the order image, image, text, text, text. Only the first missing one
     * is reported, even if several are absent.
     */
    public static NotifyAfternoonCardBinding bind(View view) {
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362101);
        if (imageView != null) {
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362159);
            if (imageView2 != null) {
                // The root cast happens only after both ImageViews are found, so a missing image
                // is reported before a wrong root type can raise ClassCastException.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362596);
                if (textView != null) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362602);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362616);
                        if (textView3 != null) {
                            // The root is passed as both the first and fourth arguments.
                            return new NotifyAfternoonCardBinding(relativeLayout, imageView, imageView2, relativeLayout, textView, textView2, textView3);
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362616)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362602)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362596)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362159)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362101)));
    }
}
