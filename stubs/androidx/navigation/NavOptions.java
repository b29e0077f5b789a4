// Stand-in for androidx.navigation:navigation-common (not served by the registry here): options of a
// navigate call; the app passes none.
package androidx.navigation;

public final class NavOptions {
}
