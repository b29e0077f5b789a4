/*
 * Writes GemsRecord objects into ObjectBox. put sends the four string fields in a first collect
 * call and the timestamps and platform as longs in a second. A third call carries the version
 * code, stone amount and sync flag, completes the put and returns the id. getId reads the id
 * straight from the entity, and the nested factory builds this cursor for a transaction.
 */
package com.lornefen.kids.coloring.db.record;

import io.objectbox.internal.CursorFactory;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Objects;

/**
 * Cursor Class for entity GemsRecord.
 */
public final class GemsRecordCursor extends Cursor {
    public static final GemsRecordInfo.GemsRecordFactory idGetter = GemsRecordInfo.factory;
    // Property ids of GemsRecord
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
        GemsRecord entity = (GemsRecord) o;
        Objects.requireNonNull(idGetter);
        return entity.getId();
    }

    @Override
    public long put(Object o) {
        GemsRecord entity = (GemsRecord) o;
        String dataId = entity.getDataId();
        // Each string field gets its property id only when it is non-null; an id of 0 makes the
        // collect call skip that value.
        int __id1 = dataId != null ? dataIdProp : 0;
        String userId = entity.getUserId();
        int __id2 = userId != null ? userIdProp : 0;
        String actionCode = entity.getActionCode();
        int __id11 = actionCode != null ? actionCodeProp : 0;
        String actionUid = entity.getActionUid();
        int __id12 = actionUid != null ? collectedProp : 0;

        // Strings go in the first call; the last call completes the put and returns the assigned id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, dataId, __id2, userId,
                __id11, actionCode, __id12, actionUid);

        // Flags of 0 keep the put open between the first and the completing call; the int platform
        // widens to long.
        collect004000(cursor, 0, 0,
                createTimeProp, entity.getCreateTime(), updateTimeProp, entity.getUpdateTime(),
                syncTimestampProp, entity.getSyncTimestamp(), platformProp, entity.getPlatform());

        // Only the completing call carries the entity id; 0 lets the store assign one, which is
        // copied back before returning. The sync flag is stored as 1 or 0.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                versionCodeProp, entity.getVersionCode(), actionUidProp, entity.getStoneAdd(),
                isSyncProp, entity.isSync() ? 1 : 0,
                0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    public GemsRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GemsRecordInfo.instance, boxStore);
    }

    public static final class GemsRecordCursorFactory implements CursorFactory<GemsRecord> {

        @Override
        public Cursor<GemsRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GemsRecordCursor(tx, cursor, boxStore);
        }
    }
}
