/*
 * A plain holder of a key, a value, a selected flag, a count and an enabled flag; the key is fixed
 * and the rest can change.
 */
package ui.loadmore;

public class LoadMoreItem {

    public final Object key;
    public Object value;

    public boolean selected;

    public int count;

    public boolean enabled;


    public LoadMoreItem(String key, String value, boolean selected, int count, boolean enabled) {
        this.key = key;
        this.value = value;
        this.selected = selected;
        this.count = count;
        this.enabled = enabled;
    }
}
