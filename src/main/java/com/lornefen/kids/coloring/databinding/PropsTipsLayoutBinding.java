/*
 * Wraps props_tips_layout, a layout reached only through its LinearLayout root. bind checks just
 * that the given view is non-null before casting it.
 */
package com.lornefen.kids.coloring.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lornefen.kids.coloring.R;

public final class PropsTipsLayoutBinding implements ViewBinding {

    public final LinearLayout rootView;

    public PropsTipsLayoutBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PropsTipsLayoutBinding inflate(LayoutInflater view) {
        return inflate(view, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null because addView is called on it.
     */
    public static PropsTipsLayoutBinding inflate(LayoutInflater view, ViewGroup viewGroup, boolean z) {
        View viewInflate = view.inflate(R.layout.props_tips_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Throws NullPointerException with the message rootView on null. A view of another type fails
     * the LinearLayout cast.
     */
    public static PropsTipsLayoutBinding bind(View view) {
        if (view != null) {
            return new PropsTipsLayoutBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
