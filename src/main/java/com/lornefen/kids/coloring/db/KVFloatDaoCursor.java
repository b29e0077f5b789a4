/*
 * Writes KVFloatDao objects to an ObjectBox store: put sends key, float value and userID to one
 * native collect call under ids 2 to 4, which must equal the ids KVFloatDaoInfo assigns, then
 * stores the returned id on the entity so a later put of the same object updates it.
 */
package com.lornefen.kids.coloring.db;

import io.objectbox.internal.CursorFactory;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Objects;

import io.objectbox.Property;

public final class KVFloatDaoCursor extends Cursor<KVFloatDao> {
    public static final KVFloatDaoInfo.IdGetter ID_GETTER = KVFloatDaoInfo.idGetter;

    public final static int __ID_key;
    public final static int __ID_value;
    public final static int __ID_userID;

    // Property ids of key, value and userID
    static {
        Property<KVFloatDao> keyProperty = KVFloatDaoInfo.keyProperty;
        __ID_key = 2;
        Property<KVFloatDao> valueProperty = KVFloatDaoInfo.valueProperty;
        __ID_value = 3;
        Property<KVFloatDao> userIdProperty = KVFloatDaoInfo.userIdProperty;
        __ID_userID = 4;
    }

    public KVFloatDaoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KVFloatDaoInfo.instance, boxStore);
    }

    @Override
    public long getId(KVFloatDao entity) {
        Objects.requireNonNull(ID_GETTER);
        return entity.getId();
    }

    @Override
    public long put(KVFloatDao entity) {
        String key = entity.getKey();
        // A slot with property id 0 is skipped, so a null key or userID is left out of the record.
        int __id_key = key != null ? __ID_key : 0;
        String userID = entity.getUserID();
        int __id_userID = userID != null ? __ID_userID : 0;
        // Only the string slots and the single float slot near the end carry ids; every long and
        // int slot stays at 0. Flag 3 sends the whole object in this one call.
        long id = collect313311(cursor, entity.getId(), 3,
                __id_key, key, __id_userID, userID, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0,
                __ID_value, entity.getValue(), 0, 0.0);
        entity.setId(id);
        return id;
    }

    public static final class Factory implements CursorFactory<KVFloatDao> {
        @Override
        public Cursor<KVFloatDao> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KVFloatDaoCursor(tx, cursor, boxStore);
        }
    }
}
