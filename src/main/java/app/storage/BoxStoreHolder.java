package app.storage;

import io.objectbox.BoxStore;

/**
 * While this is null, KeyValueStore reads return defaults and writes do nothing.
 */
public final class BoxStoreHolder {
    public static BoxStore store;
}
