/*
 * Writes KVIntDao objects to an ObjectBox store: put hands key, int value and userID to one native
 * collect call under ids 2 to 4, matching KVIntDaoInfo, and sets the id the store returns on the
 * entity.
 */
package com.lornefen.kids.coloring.db;

import io.objectbox.internal.CursorFactory;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Objects;

import io.objectbox.Property;

public final class KVIntDaoCursor extends Cursor<KVIntDao> {
    public static final KVIntDaoInfo.IdGetter ID_GETTER = KVIntDaoInfo.idGetter;

    public final static int __ID_key;
    public final static int __ID_value;
    public final static int __ID_userID;

    // Property ids of key, value and userID
    static {
        Property<KVIntDao> keyProperty = KVIntDaoInfo.keyProperty;
        __ID_key = 2;
        Property<KVIntDao> valueProperty = KVIntDaoInfo.valueProperty;
        __ID_value = 3;
        Property<KVIntDao> userIdProperty = KVIntDaoInfo.userIdProperty;
        __ID_userID = 4;
    }

    public KVIntDaoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KVIntDaoInfo.instance, boxStore);
    }

    @Override
    public long getId(KVIntDao entity) {
        // The check only throws if the shared getter is unset; the id comes from the entity
        // directly.
        Objects.requireNonNull(ID_GETTER);
        return entity.getId();
    }

    @Override
    public long put(KVIntDao entity) {
        String key = entity.getKey();
        // Property id 0 tells the collect call to skip a slot, so a null key or userID is not
        // stored.
        int __id_key = key != null ? __ID_key : 0;
        String userID = entity.getUserID();
        int __id_userID = userID != null ? __ID_userID : 0;
        // The int value is widened into the first long slot, so 7 goes in as 7L; the three int
        // slots stay unused.
        long id = collect313311(cursor, entity.getId(), 3,
                __id_key, key, __id_userID, userID, 0, null, 0, null, __ID_value, entity.getValue(), 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // A new entity with id 0 gets its assigned id here.
        entity.setId(id);
        return id;
    }

    public static final class Factory implements CursorFactory<KVIntDao> {
        @Override
        public Cursor<KVIntDao> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KVIntDaoCursor(tx, cursor, boxStore);
        }
    }
}
