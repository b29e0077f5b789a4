/*
 * Writes CollectionRecord objects into an ObjectBox store and reads their ids back. put takes each
 * field off the entity and hands it to the native cursor in three collect calls that together form
 * one put. getId reads the entity's own id. The property ids below must match those in
 * CollectionRecordEntityInfo, where id 9 belongs to the id property, which is why no field here
 * uses 9. The nested factory is what CollectionRecordEntityInfo gives the store to build this
 * cursor for a transaction.
 */
package com.lornefen.kids.coloring.db.record;

import io.objectbox.internal.CursorFactory;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Objects;

/**
 * Cursor Class for entity CollectionRecord.
 */
public final class CollectionRecordCursor extends Cursor {
    public static final CollectionRecordEntityInfo.CollectionRecordIdGetter idGetter = CollectionRecordEntityInfo.idGetter;
    // Property ids of CollectionRecord
    public final static int dataIdProp = 1;
    public final static int userIdProp = 2;
    public final static int platformProp = 3;
    public final static int versionCodeProp = 4;
    public final static int createTimeProp = 5;
    public final static int updateTimeProp = 6;
    public final static int isSyncProp = 7;
    public final static int syncTimestampProp = 8;
    public final static int actionCodeProp = 10;
    public final static int actionUidProp = 11;
    public final static int collectedProp = 12;

    @Override
    public long getId(Object o) {
        CollectionRecord entity = (CollectionRecord) o;
        Objects.requireNonNull(idGetter);
        return entity.getId();
    }

    @Override
    public long put(Object o) {
        CollectionRecord entity = (CollectionRecord) o;
        String dataId = entity.getDataId();
        // A null string gets property id 0, which makes the collect call skip that slot, so
        // nothing is written for it.
        int __id1 = dataId != null ? dataIdProp : 0;
        String userId = entity.getUserId();
        int __id2 = userId != null ? userIdProp : 0;
        String actionCode = entity.getActionCode();
        int __id11 = actionCode != null ? actionCodeProp : 0;
        String actionUid = entity.getActionUid();
        int __id12 = actionUid != null ? actionUidProp : 0;

        // Strings go in the first call; the last call completes the put and returns the assigned id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, dataId, __id2, userId,
                __id11, actionCode, __id12, actionUid);

        // Flags of 0 keep the put open between the first and the completing call. collect004000
        // carries up to four long-typed values, so the int platform is widened to long here.
        collect004000(cursor, 0, 0,
                createTimeProp, entity.getCreateTime(), updateTimeProp, entity.getUpdateTime(),
                syncTimestampProp, entity.getSyncTimestamp(), platformProp, entity.getPlatform());

        // Only this call passes the entity's id; an id of 0 makes the store assign a new one,
        // which is returned and written back onto the entity. Booleans go in as 1 or 0, and the
        // unused fourth slot has id 0.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                versionCodeProp, entity.getVersionCode(), isSyncProp, entity.isSync() ? 1 : 0,
                collectedProp, entity.isCollected() ? 1 : 0,
                0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    public CollectionRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CollectionRecordEntityInfo.instance, boxStore);
    }

    public static final class CollectionRecordCursorFactory implements CursorFactory<CollectionRecord> {

        @Override
        public Cursor<CollectionRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CollectionRecordCursor(tx, cursor, boxStore);
        }
    }
}
