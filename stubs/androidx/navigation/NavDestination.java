// Stand-in for androidx.navigation:navigation-common (not served by the registry here): one fragment
// destination of a graph, with the class to show and its actions.
package androidx.navigation;

import android.util.SparseArray;

public class NavDestination {
    private final int id;
    private final String className;
    final SparseArray<NavAction> actions = new SparseArray<>();

    public NavDestination(int id, String className) {
        this.id = id;
        this.className = className;
    }

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public NavAction getAction(int id) {
        return actions.get(id);
    }
}
