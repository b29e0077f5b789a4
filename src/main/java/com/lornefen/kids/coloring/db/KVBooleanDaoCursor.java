/*
 * Writes KVBooleanDao objects to an ObjectBox store: put passes key, value and userID to one
 * native collect call under the ids set in the static block, which must equal the ids
 * KVBooleanDaoInfo gives those properties, then stores the returned id on the entity.
 */
package com.lornefen.kids.coloring.db;

import io.objectbox.internal.CursorFactory;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Objects;

import io.objectbox.Property;

public final class KVBooleanDaoCursor extends Cursor<KVBooleanDao> {
    public static final KVBooleanDaoInfo.IdGetter ID_GETTER = KVBooleanDaoInfo.idGetter;

    public final static int __ID_key;
    public final static int __ID_value;
    public final static int __ID_userID;

    // Property ids of key, value and userID
    static {
        Property<KVBooleanDao> keyProperty = KVBooleanDaoInfo.keyProperty;
        __ID_key = 2;
        Property<KVBooleanDao> valueProperty = KVBooleanDaoInfo.valueProperty;
        __ID_value = 3;
        Property<KVBooleanDao> userIdProperty = KVBooleanDaoInfo.userIdProperty;
        __ID_userID = 4;
    }

    public KVBooleanDaoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KVBooleanDaoInfo.instance, boxStore);
    }

    @Override
    public long getId(KVBooleanDao entity) {
        Objects.requireNonNull(ID_GETTER);
        return entity.getId();
    }

    @Override
    public long put(KVBooleanDao entity) {
        String key = entity.getKey();
        // Property id 0 marks a slot as unused, so a null key or userID is not written.
        int __id_key = key != null ? __ID_key : 0;
        String userID = entity.getUserID();
        int __id_userID = userID != null ? __ID_userID : 0;
        // The slots run three strings, one byte array, three longs, three ints, a float and a
        // double; the boolean goes in the first long slot as 1L or 0L, and flag 3 sends the whole
        // object in this one call.
        long id = collect313311(cursor, entity.getId(), 3,
                __id_key, key, __id_userID, userID, 0, null, 0, null, __ID_value, entity.getValue() ? 1L : 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // A new entity (id 0) gets its assigned id here, so a later put of the same object updates
        // that record.
        entity.setId(id);
        return id;
    }

    public static final class Factory implements CursorFactory<KVBooleanDao> {
        @Override
        public Cursor<KVBooleanDao> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KVBooleanDaoCursor(tx, cursor, boxStore);
        }
    }
}
