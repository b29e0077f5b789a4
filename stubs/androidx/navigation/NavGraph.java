// Stand-in for androidx.navigation:navigation-common (not served by the registry here): the
// destinations of a navigation graph and the one it starts at.
package androidx.navigation;

import android.util.SparseArray;

public final class NavGraph extends NavDestination {
    final SparseArray<NavDestination> nodes = new SparseArray<>();
    private int startDestinationId;

    public NavGraph(int id) {
        super(id, null);
    }

    public void setStartDestination(int startDestId) {
        startDestinationId = startDestId;
    }

    public int getStartDestinationId() {
        return startDestinationId;
    }

    public NavDestination findNode(int id) {
        return nodes.get(id);
    }
}
