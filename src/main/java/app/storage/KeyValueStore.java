/*
 * Persists booleans, longs and strings as keyed entries in the shared ObjectBox store, with one
 * entity type per value type. Every method reads the static store from BoxStoreHolder, so nothing
 * is read or written until init has opened it; getters then fall back to the caller's default and
 * setters do nothing. Each method runs the same case-insensitive key query, closes it, and takes
 * the first match. Setters put back either that match or a new entity.
 */
package app.storage;

import com.lornefen.kids.coloring.db.KVBooleanDao;
import com.lornefen.kids.coloring.db.KVBooleanDaoInfo;
import com.lornefen.kids.coloring.db.KVLongDao;
import com.lornefen.kids.coloring.db.KVLongDaoInfo;
import com.lornefen.kids.coloring.db.KVStringDao;
import com.lornefen.kids.coloring.db.KVStringDaoInfo;

import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import kotlin.collections.CollectionsKt;

import io.objectbox.Box;

public final class KeyValueStore {

    // Returns the default when no entry exists for the key or the store is not open.
    public static final boolean getBoolean(String key, boolean defaultValue) {
        // The store is read on each call rather than cached, so calls made before init, or while
        // it is still null, skip the database.
        BoxStore store = BoxStoreHolder.store;
        List list = null;
        Box box;
        if (store == null) {
            box = null;
        } else {
            box = store.boxFor(KVBooleanDao.class);
        }
        if (box != null) {
            QueryBuilder builder = box.query();
            // CASE_INSENSITIVE makes keys such as Sound and sound address the same entry; if
            // several entries match, only the first one returned is used.
            builder.equal(KVBooleanDaoInfo.keyProperty, key, QueryBuilder.StringOrder.CASE_INSENSITIVE);
            Query query = builder.build();
            try {
                list = query.find();
            } finally {
                // Closing in finally releases the query's native resources even when find throws.
                query.close();
            }
        }
        if (list == null || list.isEmpty()) {
            return defaultValue;
        }
        return ((KVBooleanDao) CollectionsKt.first(list)).getValue();
    }

    /**
     * Same lookup as getBoolean against the string entities; a stored value is returned as is, and
     * the default only when no entry matches or the store is not open.
     */
    public static final String getString(String key, String defaultValue) {
        BoxStore store = BoxStoreHolder.store;
        List list = null;
        Box box;
        if (store == null) {
            box = null;
        } else {
            box = store.boxFor(KVStringDao.class);
        }
        if (box != null) {
            QueryBuilder builder = box.query();
            builder.equal(KVStringDaoInfo.keyProperty, key, QueryBuilder.StringOrder.CASE_INSENSITIVE);
            Query query = builder.build();
            try {
                list = query.find();
            } finally {
                query.close();
            }
        }
        if (list == null || list.isEmpty()) {
            return defaultValue;
        }
        return ((KVStringDao) CollectionsKt.first(list)).getValue();
    }

    // Updates the first entry for the key, or inserts a new one when none exists.
    public static final void putBoolean(String key, boolean value) {
        BoxStore store = BoxStoreHolder.store;
        List list = null;
        Box box;
        if (store == null) {
            box = null;
        } else {
            box = store.boxFor(KVBooleanDao.class);
        }
        if (box != null) {
            QueryBuilder builder = box.query();
            builder.equal(KVBooleanDaoInfo.keyProperty, key, QueryBuilder.StringOrder.CASE_INSENSITIVE);
            Query query = builder.build();
            try {
                list = query.find();
            } finally {
                query.close();
            }
        }
        KVBooleanDao dao;
        if (list == null || list.isEmpty()) {
            // An id of 0 tells ObjectBox this is a new object, so put assigns a fresh id; an
            // existing match keeps its id and is overwritten in place.
            dao = new KVBooleanDao(0L, key, value, "");
        } else {
            dao = (KVBooleanDao) CollectionsKt.first(list);
            dao.setValue(value);
        }
        // The store is read again before writing; if it is null at this point the value is dropped
        // without error.
        BoxStore currentStore = BoxStoreHolder.store;
        if (currentStore != null) {
            currentStore.boxFor(KVBooleanDao.class).put(dao);
        }
    }

    /**
     * Long entries follow the same find-then-update-or-insert steps as putBoolean, with the long
     * entity and its key property.
     */
    public static final void putLong(String key, long value) {
        BoxStore store = BoxStoreHolder.store;
        List list = null;
        Box box;
        if (store == null) {
            box = null;
        } else {
            box = store.boxFor(KVLongDao.class);
        }
        if (box != null) {
            QueryBuilder builder = box.query();
            builder.equal(KVLongDaoInfo.keyProperty, key, QueryBuilder.StringOrder.CASE_INSENSITIVE);
            Query query = builder.build();
            try {
                list = query.find();
            } finally {
                query.close();
            }
        }
        KVLongDao dao;
        if (list == null || list.isEmpty()) {
            dao = new KVLongDao(0L, key, value, "");
        } else {
            dao = (KVLongDao) CollectionsKt.first(list);
            dao.setValue(value);
        }
        BoxStore currentStore = BoxStoreHolder.store;
        if (currentStore != null) {
            currentStore.boxFor(KVLongDao.class).put(dao);
        }
    }

    /**
     * Strings use the same steps; because keys match case-insensitively, putting MyKey after mykey
     * updates the existing entry and leaves its stored key spelling unchanged.
     */
    public static final void putString(String key, String value) {
        BoxStore store = BoxStoreHolder.store;
        List list = null;
        Box box;
        if (store == null) {
            box = null;
        } else {
            box = store.boxFor(KVStringDao.class);
        }
        if (box != null) {
            QueryBuilder builder = box.query();
            builder.equal(KVStringDaoInfo.keyProperty, key, QueryBuilder.StringOrder.CASE_INSENSITIVE);
            Query query = builder.build();
            try {
                list = query.find();
            } finally {
                query.close();
            }
        }
        KVStringDao dao;
        if (list == null || list.isEmpty()) {
            dao = new KVStringDao(0L, key, value, "");
        } else {
            dao = (KVStringDao) CollectionsKt.first(list);
            dao.setValue(value);
        }
        BoxStore currentStore = BoxStoreHolder.store;
        if (currentStore != null) {
            currentStore.boxFor(KVStringDao.class).put(dao);
        }
    }
}
