// Stand-in for androidx.navigation:navigation-common (not served by the registry here): an action of a
// destination, leading to another destination of the graph.
package androidx.navigation;

public final class NavAction {
    private final int destinationId;

    public NavAction(int destinationId) {
        this.destinationId = destinationId;
    }

    public int getDestinationId() {
        return destinationId;
    }
}
