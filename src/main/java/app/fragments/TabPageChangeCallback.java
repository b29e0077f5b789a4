package app.fragments;

import androidx.viewpager2.widget.ViewPager2;

import com.lornefen.kids.coloring.databinding.FragmentMeBinding;

import app.kotlinjvm.h_2;

public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MeFragment fragment;

    public TabPageChangeCallback(MeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 selects the first button and every other page selects the second, so exactly one
        // is selected.
        if (position == 0) {
            a1.a_2 viewBinding = fragment.binding;
            h_2.c(viewBinding);
            ((FragmentMeBinding) viewBinding).firstButton.setSelected(true);
            a1.a_2 viewBinding2 = fragment.binding;
            h_2.c(viewBinding2);
            ((FragmentMeBinding) viewBinding2).secondButton.setSelected(false);
        } else {
            a1.a_2 viewBinding3 = fragment.binding;
            h_2.c(viewBinding3);
            ((FragmentMeBinding) viewBinding3).firstButton.setSelected(false);
            a1.a_2 viewBinding4 = fragment.binding;
            h_2.c(viewBinding4);
            ((FragmentMeBinding) viewBinding4).secondButton.setSelected(true);
        }
    }
}
