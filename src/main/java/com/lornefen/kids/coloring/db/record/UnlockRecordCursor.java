/*
 * Writes UnlockRecord objects into ObjectBox in two collect calls. Four strings go first, then one
 * collect313311 call carries the transaction id, timestamps, platform, version code and sync flag
 * and completes the put at once. The returned id is set on the entity and returned. getId reads
 * the entity's id, and the nested factory builds this cursor for a transaction.
 */
package com.lornefen.kids.coloring.db.record;

import io.objectbox.internal.CursorFactory;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Objects;

/**
 * Cursor Class for entity UnlockRecord.
 */
public final class UnlockRecordCursor extends Cursor {
    public static final UnlockRecordInfo.UnlockRecordFactory idGetter = UnlockRecordInfo.factory;
    // Property ids of UnlockRecord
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
        UnlockRecord entity = (UnlockRecord) o;
        Objects.requireNonNull(idGetter);
        return entity.getId();
    }

    @Override
    public long put(Object o) {
        UnlockRecord entity = (UnlockRecord) o;
        String dataId = entity.getDataId();
        // A null string gets property id 0, so the collect call writes nothing for it.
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

        String transactionId = entity.getTransactionId();
        // The transaction id is a fifth string, one more than collect400000 takes, so it rides in
        // the first string slot of the completing call under id 12, or id 0 when null.
        int __id13 = transactionId != null ? collectedProp : 0;

        // The slots are three strings, a byte array, three longs, three ints, a float and a
        // double. The timestamps fill the longs, and platform, version code and the 1-or-0 sync
        // flag fill the ints. No middle call is needed, and a zero entity id gets a newly assigned
        // one.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id13, transactionId, 0, null,
                0, null, 0, null,
                createTimeProp, entity.getCreateTime(), updateTimeProp, entity.getUpdateTime(),
                syncTimestampProp, entity.getSyncTimestamp(), platformProp, entity.getPlatform(),
                versionCodeProp, entity.getVersionCode(), isSyncProp, entity.isSync() ? 1 : 0,
                0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    public UnlockRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UnlockRecordInfo.instance, boxStore);
    }

    public static final class UnlockRecordCursorFactory implements CursorFactory<UnlockRecord> {

        @Override
        public Cursor<UnlockRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UnlockRecordCursor(tx, cursor, boxStore);
        }
    }
}
