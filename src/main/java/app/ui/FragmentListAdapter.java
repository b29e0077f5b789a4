/*
 * Feeds ViewPager2 from a fixed list of fragments: the page count is the list size and each
 * position returns the fragment at that index, which the list must hold.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lornefen.kids.coloring.module.home.ui.MainActivity;

import java.util.List;

public final class FragmentListAdapter extends FragmentStateAdapter {
   public final List<Fragment> fragments;

   public Fragment createFragment(int position) {
      return (Fragment)this.fragments.get(position);
   }

   public int getItemCount() {
      return this.fragments.size();
   }

   public FragmentListAdapter(List<? extends Fragment> fragments, MainActivity activity) {
      super(activity);
      this.fragments = (List<Fragment>)fragments;
   }
}
