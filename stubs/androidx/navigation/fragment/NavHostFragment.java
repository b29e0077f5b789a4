// Stand-in for androidx.navigation:navigation-fragment (not served by the registry here): the
// fragment that holds a NavController and shows its destinations in its own container.
package androidx.navigation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;

public class NavHostFragment extends Fragment {
    private final int containerId = View.generateViewId();
    private NavController navController;

    public final NavController getNavController() {
        if (navController == null) {
            navController = new NavController(this);
        }
        return navController;
    }

    /** The NavController of the nearest NavHostFragment holding fragment. */
    public static NavController findNavController(Fragment fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof NavHostFragment) {
                return ((NavHostFragment) f).getNavController();
            }
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentContainerView view = new FragmentContainerView(inflater.getContext());
        view.setId(containerId);
        return view;
    }

    /** Called by NavController: the destination's fragment replaces the one shown. */
    public void showDestination(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .setPrimaryNavigationFragment(fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }
}
