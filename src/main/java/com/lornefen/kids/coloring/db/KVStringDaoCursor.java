/*
 * Writes KVStringDao objects to an ObjectBox store: put hands three strings, key, value and
 * userID, to one native collect call under ids 2 to 4, matching KVStringDaoInfo, and sets the
 * returned id on the entity.
 */
package com.lornefen.kids.coloring.db;

import io.objectbox.internal.CursorFactory;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Objects;

import io.objectbox.Property;

public final class KVStringDaoCursor extends Cursor<KVStringDao> {
    public static final KVStringDaoInfo.IdGetter ID_GETTER = KVStringDaoInfo.idGetter;

    public final static int __ID_key;
    public final static int __ID_value;
    public final static int __ID_userID;

    // Property ids of key, value and userID
    static {
        Property<KVStringDao> keyProperty = KVStringDaoInfo.keyProperty;
        __ID_key = 2;
        Property<KVStringDao> valueProperty = KVStringDaoInfo.valueProperty;
        __ID_value = 3;
        Property<KVStringDao> userIdProperty = KVStringDaoInfo.userIdProperty;
        __ID_userID = 4;
    }

    public KVStringDaoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KVStringDaoInfo.instance, boxStore);
    }

    @Override
    public long getId(KVStringDao entity) {
        Objects.requireNonNull(ID_GETTER);
        return entity.getId();
    }

    @Override
    public long put(KVStringDao entity) {
        String key = entity.getKey();
        int __id_key = key != null ? __ID_key : 0;
        String value = entity.getValue();
        // Value gets the same null check as key and userID: a null value is given id 0 and not
        // written.
        int __id_value = value != null ? __ID_value : 0;
        String userID = entity.getUserID();
        int __id_userID = userID != null ? __ID_userID : 0;
        // Value fills the second string slot, moving userID to the third, so all three string
        // slots may be in use while every numeric slot keeps id 0.
        long id = collect313311(cursor, entity.getId(), 3,
                __id_key, key, __id_value, value, __id_userID, userID, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // A new entity with id 0 gets its assigned id here, so a later put updates that record.
        entity.setId(id);
        return id;
    }

    public static final class Factory implements CursorFactory<KVStringDao> {
        @Override
        public Cursor<KVStringDao> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KVStringDaoCursor(tx, cursor, boxStore);
        }
    }
}
