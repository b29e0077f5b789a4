// Stand-in for androidx.navigation:navigation-runtime (not served by the registry here): reads a
// navigation graph from its compiled XML (<navigation> with <fragment> destinations and <action>s).
package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public final class NavInflater {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final Context context;

    public NavInflater(Context context) {
        this.context = context;
    }

    public NavGraph inflate(int graphResId) {
        NavGraph graph = null;
        NavDestination current = null;
        try (XmlResourceParser parser = context.getResources().getXml(graphResId)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                int id = parser.getAttributeResourceValue(ANDROID, "id", 0);
                // Only these tags are read; <argument>, <deepLink>, <activity> and <include>,
                // which the library's inflater also builds, are skipped.
                switch (parser.getName()) {
                    case "navigation":
                        // A nested <navigation> replaces the graph here instead of becoming one of
                        // its destinations.
                        graph = new NavGraph(id);
                        graph.setStartDestination(appAttribute(parser, "startDestination"));
                        break;
                    case "fragment":
                        current = new NavDestination(id, parser.getAttributeValue(ANDROID, "name"));
                        graph.nodes.put(id, current);
                        break;
                    case "action":
                        current.actions.put(id, new NavAction(appAttribute(parser, "destination")));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphResId, e);
        }
        return graph;
    }

    private static int appAttribute(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }
}
