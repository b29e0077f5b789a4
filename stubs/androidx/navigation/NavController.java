// Stand-in for androidx.navigation:navigation-runtime (not served by the registry here): shows the
// graph's destinations as fragments in its NavHostFragment, one on top of the other.
package androidx.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.navigation.fragment.NavHostFragment;

public final class NavController {
    private final NavHostFragment host;
    private NavGraph graph;
    private NavDestination currentDestination;

    public NavController(NavHostFragment host) {
        this.host = host;
    }

    public NavInflater getNavInflater() {
        return new NavInflater(host.requireContext());
    }

    public void setGraph(NavGraph graph, Bundle startDestinationArgs) {
        this.graph = graph;
        show(graph.findNode(graph.getStartDestinationId()), startDestinationArgs, false);
    }

    public NavGraph getGraph() {
        return graph;
    }

    public NavDestination getCurrentDestination() {
        return currentDestination;
    }

    /** resId is an action of the current destination or a destination of the graph. */
    public void navigate(int resId, Bundle args, NavOptions navOptions) {
        NavAction action = currentDestination == null ? null : currentDestination.getAction(resId);
        NavDestination target = graph.findNode(action != null ? action.getDestinationId() : resId);
        if (target == null) {
            throw new IllegalArgumentException("Navigation destination " + resId + " is unknown");
        }
        show(target, args, true);
    }

    private void show(NavDestination destination, Bundle args, boolean addToBackStack) {
        Fragment fragment = host.getChildFragmentManager().getFragmentFactory()
                .instantiate(host.requireContext().getClassLoader(), destination.getClassName());
        fragment.setArguments(args);
        currentDestination = destination;
        host.showDestination(fragment, addToBackStack);
    }
}
