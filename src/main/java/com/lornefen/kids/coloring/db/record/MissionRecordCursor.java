/*
 * Writes MissionRecord objects into ObjectBox through four collect calls that make up one put.
 * Strings go first, then two calls of long values, then a last call that carries platform, version
 * code and the two flags and finishes the put. The returned id is set on the entity and returned,
 * and getId only reads the entity's id. The property a value lands in is set by the constant
 * passed in put, whose name can differ from the getter's, so the mapping must be read from put.
 */
package com.lornefen.kids.coloring.db.record;

import io.objectbox.internal.CursorFactory;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Objects;

/**
 * Cursor Class for entity MissionRecord.
 */
public final class MissionRecordCursor extends Cursor {
    /**
     * The ids here are not contiguous (10 to 14, 16, 18, 19) and must match MissionRecordInfo. Changing
     * one would send its value to another property.
     */
    public static final MissionRecordInfo.MissionRecordFactory idGetter = MissionRecordInfo.factory;
    // Property ids of MissionRecord
    public final static int dataIdProp = 1;
    public final static int userIdProp = 2;
    public final static int platformProp = 3;
    public final static int versionCodeProp = 4;
    public final static int createTimeProp = 5;
    public final static int updateTimeProp = 6;
    public final static int isSyncProp = 7;
    public final static int syncTimestampProp = 8;
    public final static int actionCodeProp = 16;
    public final static int completedProp = 14;
    public final static int actionUidProp = 18;
    public final static int progressProp = 19;
    public final static int gemsCountProp = 10;
    public final static int currentProgressProp = 11;
    public final static int totalProgressProp = 12;
    public final static int cumulativeDaysProp = 13;

    @Override
    public long getId(Object o) {
        MissionRecord entity = (MissionRecord) o;
        Objects.requireNonNull(idGetter);
        return entity.getId();
    }

    @Override
    public long put(Object o) {
        MissionRecord entity = (MissionRecord) o;
        String dataId = entity.getDataId();
        int __id1 = dataId != null ? dataIdProp : 0;
        String userId = entity.getUserId();
        int __id2 = userId != null ? userIdProp : 0;
        String actionCode = entity.getActionCode();
        int __id11 = actionCode != null ? actionCodeProp : 0;
        String checkInTimezone = entity.getCheckInTimezone();
        // The check-in timezone string is written under actionUidProp, id 18, when non-null; a
        // null sends id 0 and is skipped.
        int __id12 = checkInTimezone != null ? actionUidProp : 0;

        // Strings go in the first call; the last call completes the put and returns the assigned id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, dataId, __id2, userId,
                __id11, actionCode, __id12, checkInTimezone);

        // The mission date goes under progressProp, id 19, as a long; flags of 0 keep the put
        // open.
        collect004000(cursor, 0, 0,
                createTimeProp, entity.getCreateTime(), updateTimeProp, entity.getUpdateTime(),
                syncTimestampProp, entity.getSyncTimestamp(), progressProp, entity.getMissionDate());

        // The four counts go in as longs, in one more call that keeps the put open.
        collect004000(cursor, 0, 0,
                gemsCountProp, entity.getGemsCount(), currentProgressProp, entity.getCurrentProgress(),
                totalProgressProp, entity.getTotalProgress(), cumulativeDaysProp, entity.getCumulativeDays());

        // The ints and booleans travel in long slots here; isReceived is stored under
        // completedProp, id 14, as 1 or 0. Passing the entity id completes the put, and an id of 0
        // gets a newly assigned one.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                platformProp, entity.getPlatform(), versionCodeProp, entity.getVersionCode(), isSyncProp,
                entity.isSync() ? 1 : 0, completedProp, entity.isReceived() ? 1 : 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    public MissionRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MissionRecordInfo.instance, boxStore);
    }

    public static final class MissionRecordCursorFactory implements CursorFactory<MissionRecord> {

        @Override
        public Cursor<MissionRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MissionRecordCursor(tx, cursor, boxStore);
        }
    }
}
