/*
 * Keeps the two Me-page buttons in step with the ViewPager2 page. Page 0 selects the first button,
 * and any other page selects the second, so exactly one button is selected after each change.
 */
package app.fragments;

import androidx.viewpager2.widget.ViewPager2;

import com.lornefen.kids.coloring.databinding.FragmentMeBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MeFragment fragment;

    public TabPageChangeCallback(MeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            androidx.viewbinding.ViewBinding viewBinding = fragment.binding;
            // The fragment's binding must still be set whenever a page is selected; otherwise this
            // check throws.
            Intrinsics.checkNotNull(viewBinding);
            ((FragmentMeBinding) viewBinding).firstButton.setSelected(true);
            androidx.viewbinding.ViewBinding viewBinding2 = fragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            ((FragmentMeBinding) viewBinding2).secondButton.setSelected(false);
        } else {
            androidx.viewbinding.ViewBinding viewBinding3 = fragment.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ((FragmentMeBinding) viewBinding3).firstButton.setSelected(false);
            androidx.viewbinding.ViewBinding viewBinding4 = fragment.binding;
            Intrinsics.checkNotNull(viewBinding4);
            ((FragmentMeBinding) viewBinding4).secondButton.setSelected(true);
        }
    }
}
