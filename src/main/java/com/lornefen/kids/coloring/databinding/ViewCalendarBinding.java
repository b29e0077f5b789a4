/*
 * Wraps the view_calendar layout. bind requires seven TextViews and one ViewPager2 inside a
 * ConstraintLayout root, checked in a fixed order. inflate hands every new tree to bind, so a
 * layout missing any of these fails at inflation. The first absent child is named in a thrown
 * NullPointerException.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lornefen.kids.coloring.R;

import androidx.viewbinding.ViewBindings;

public final class ViewCalendarBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Arguments follow bind's lookup order: seven TextViews, then the ViewPager2.
     */
    public ViewCalendarBinding(ConstraintLayout view, TextView tv2, TextView view2, TextView view3, TextView view4, TextView view5, TextView view6, TextView view7, ViewPager2 viewPager2) {
        this.rootView = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewCalendarBinding inflate(LayoutInflater view) {
        return inflate(view, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null. Inflating with attach set to false keeps the
     * returned view the calendar root rather than its parent.
     */
    public static ViewCalendarBinding inflate(LayoutInflater view, ViewGroup viewGroup, boolean z) {
        View viewInflate = view.inflate(R.layout.view_calendar, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static ViewCalendarBinding bind(View view) {
        // i keeps this starting value only when the first lookup misses. Each later miss assigns
        // its own id in the matching else branch.
        int i = 2131362543;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362543);
        if (textView != null) {
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv2);
            if (textView2 != null) {
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv3);
                if (textView3 != null) {
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv4);
                    if (textView4 != null) {
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv5);
                        if (textView5 != null) {
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv6);
                            if (textView6 != null) {
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv7);
                                if (textView7 != null) {
                                    // The pager is checked last, so a missing pager is reported
                                    // only when all seven TextViews are present.
                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp2);
                                    if (viewPager2 != null) {
                                        return new ViewCalendarBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7, viewPager2);
                                    }
                                    i = R.id.vp2;
                                } else {
                                    i = R.id.tv7;
                                }
                            } else {
                                i = R.id.tv6;
                            }
                        } else {
                            i = R.id.tv5;
                        }
                    } else {
                        i = R.id.tv4;
                    }
                } else {
                    i = R.id.tv3;
                }
            } else {
                i = R.id.tv2;
            }
        }
        // Example: if tv2 through tv4 are found but tv5 is not, i becomes R.id.tv5. The message
        // then shows its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
