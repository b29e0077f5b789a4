/*
 * Serves a fixed list of fragments to a ViewPager2, one page per entry, so the page count is the
 * list size.
 */
package app.fragments;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class FragmentListAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public FragmentListAdapter(List<? extends Fragment> fragments, MeFragment fragmentActivity) {
        super(fragmentActivity);
        // The list is stored as given, not copied; a position outside it throws in createFragment.
        this.fragments = (List<Fragment>) fragments;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }
}
