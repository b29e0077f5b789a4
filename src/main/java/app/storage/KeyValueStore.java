package app.storage;

import com.lornefen.kids.coloring.db.KVBooleanDao;
import com.lornefen.kids.coloring.db.KVBooleanDaoInfo;
import com.lornefen.kids.coloring.db.KVLongDao;
import com.lornefen.kids.coloring.db.KVLongDaoInfo;
import com.lornefen.kids.coloring.db.KVStringDao;
import com.lornefen.kids.coloring.db.KVStringDaoInfo;

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import collections.ListExtensions;

import objectstore.EntityBox;

/**
 * Every method reads BoxStoreHolder.store on each call and tolerates it being null, using one
 * entity type per value type.
 */
public final class KeyValueStore {

    // Returns the default when no entry exists for the key or the store is not open.
    public static final boolean getBoolean(String key, boolean defaultValue) {
        BoxStore store = BoxStoreHolder.store;
        List list = null;
        EntityBox box;
        if (store == null) {
            box = null;
        } else {
            box = store.e(KVBooleanDao.class);
        }
        if (box != null) {
            QueryBuilder builder = box.newQuery();
            builder.C(KVBooleanDaoInfo.key, key, 1);
            // Only the first match is used, so duplicate rows for a key are never read past the
            // first.
            list = builder.e().e();
        }
        if (list == null || list.isEmpty()) {
            return defaultValue;
        }
        return ((KVBooleanDao) ListExtensions.first(list)).getValue();
    }

    /**
     * Same rules as getBoolean: the default is returned when the key has no entry or the store is
     * null.
     */
    public static final String getString(String key, String defaultValue) {
        BoxStore store = BoxStoreHolder.store;
        List list = null;
        EntityBox box;
        if (store == null) {
            box = null;
        } else {
            box = store.e(KVStringDao.class);
        }
        if (box != null) {
            QueryBuilder builder = box.newQuery();
            builder.C(KVStringDaoInfo.key, key, 1);
            list = builder.e().e();
        }
        if (list == null || list.isEmpty()) {
            return defaultValue;
        }
        return ((KVStringDao) ListExtensions.first(list)).getValue();
    }

    // Updates the first entry for the key, or inserts a new one when none exists.
    public static final void putBoolean(String key, boolean value) {
        BoxStore store = BoxStoreHolder.store;
        List list = null;
        EntityBox box;
        if (store == null) {
            box = null;
        } else {
            box = store.e(KVBooleanDao.class);
        }
        if (box != null) {
            QueryBuilder builder = box.newQuery();
            builder.C(KVBooleanDaoInfo.key, key, 1);
            list = builder.e().e();
        }
        KVBooleanDao dao;
        if (list == null || list.isEmpty()) {
            // An id of 0 lets the save below insert a new row.
            dao = new KVBooleanDao(0L, key, value, null, 9, null);
        } else {
            dao = (KVBooleanDao) ListExtensions.first(list);
            dao.setValue(value);
        }
        // The store is read again; if it is null here, nothing is written and the call returns
        // silently.
        BoxStore currentStore = BoxStoreHolder.store;
        if (currentStore != null) {
            currentStore.e(KVBooleanDao.class).save(dao);
        }
    }

    /**
     * Follows putBoolean: updates the first row for the key or inserts one with id 0.
     */
    public static final void putLong(String key, long value) {
        BoxStore store = BoxStoreHolder.store;
        List list = null;
        EntityBox box;
        if (store == null) {
            box = null;
        } else {
            box = store.e(KVLongDao.class);
        }
        if (box != null) {
            QueryBuilder builder = box.newQuery();
            builder.C(KVLongDaoInfo.key, key, 1);
            list = builder.e().e();
        }
        KVLongDao dao;
        if (list == null || list.isEmpty()) {
            dao = new KVLongDao(0L, key, value, null, 9, null);
        } else {
            dao = (KVLongDao) ListExtensions.first(list);
            dao.setValue(value);
        }
        BoxStore currentStore = BoxStoreHolder.store;
        if (currentStore != null) {
            currentStore.e(KVLongDao.class).save(dao);
        }
    }

    /**
     * Follows putBoolean for strings; with no store, the value is dropped without error.
     */
    public static final void putString(String key, String value) {
        BoxStore store = BoxStoreHolder.store;
        List list = null;
        EntityBox box;
        if (store == null) {
            box = null;
        } else {
            box = store.e(KVStringDao.class);
        }
        if (box != null) {
            QueryBuilder builder = box.newQuery();
            builder.C(KVStringDaoInfo.key, key, 1);
            list = builder.e().e();
        }
        KVStringDao dao;
        if (list == null || list.isEmpty()) {
            dao = new KVStringDao(0L, key, value, null, 9, null);
        } else {
            dao = (KVStringDao) ListExtensions.first(list);
            dao.setValue(value);
        }
        BoxStore currentStore = BoxStoreHolder.store;
        if (currentStore != null) {
            currentStore.e(KVStringDao.class).save(dao);
        }
    }
}
