/*
 * Holds the shared default LoadMoreView, created once when the class loads and handed to each new
 * LoadMoreHelper.
 */
package ui.loadmore;

import app.loadmore.DefaultLoadMoreView;
import app.loadmore.LoadMoreView;

public final class LoadMoreDefaults {

    public static LoadMoreView defaultListener;

    static {
        defaultListener = new DefaultLoadMoreView();
    }
}
