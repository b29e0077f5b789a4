package app.storage;

import android.content.Context;

import io.objectbox.BoxStore;

/**
 * While this is null, KeyValueStore reads return defaults and writes do nothing.
 */
public final class BoxStoreHolder {
    public static BoxStore store;

    // Opens the app's store once; the Application calls this at start.
    public static synchronized void init(Context context) {
        if (store == null) {
            store = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
        }
    }
}
