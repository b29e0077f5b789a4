/*
 * Writes ColorRecord objects into ObjectBox. put sends four string-typed values in a first collect
 * call, then makes two collect313311 calls that carry the long, int and boolean fields. The last
 * of these completes the put, and the returned id is stored on the entity. The list of record
 * indexes is turned into a string by listConverter before it is written. Property ids must match
 * those in ColorRecordInfo.
 */
package com.lornefen.kids.coloring.db.record;

import io.objectbox.internal.CursorFactory;
import com.lornefen.kids.coloring.db.convert.IntList2StringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;
import java.util.Objects;

/**
 * Cursor Class for entity ColorRecord.
 */
public final class ColorRecordCursor extends Cursor {
    public static final ColorRecordInfo.ColorRecordFactory cursorFactory = ColorRecordInfo.factory;
    // Property ids of ColorRecord
    public final static int dataIdProp = 1;
    public final static int userIdProp = 2;
    public final static int platformProp = 3;
    public final static int versionCodeProp = 4;
    public final static int createTimeProp = 5;
    public final static int updateTimeProp = 6;
    public final static int isSyncProp = 7;
    public final static int syncTimestampProp = 8;
    public final static int actionCodeProp = 10;
    public final static int areaCountProp = 11;
    public final static int usePropTimesProp = 12;
    public final static int useMagicTimesProp = 13;
    public final static int indexListProp = 14;
    public final static int fillingTimeProp = 15;
    public final static int isDeleteProp = 16;
    /**
     * One converter per cursor; put calls it only when the list is non-null.
     */
    public final IntList2StringConverter listConverter =new IntList2StringConverter();

    @Override
    public long getId(Object o) {
        ColorRecord entity = (ColorRecord) o;
        Objects.requireNonNull(cursorFactory);
        return entity.getId();
    }

    @Override
    public long put(Object o) {
        ColorRecord entity = (ColorRecord) o;
        String dataId = entity.getDataId();
        int __id1 = dataId != null ? dataIdProp : 0;
        String userId = entity.getUserId();
        int __id2 = userId != null ? userIdProp : 0;
        String coloringId = entity.getColoringId();
        // The coloring id is written under actionCodeProp, id 10.
        int __id11 = coloringId != null ? actionCodeProp : 0;
        List<Integer> recordList = entity.getRecordList();
        int __id14 = recordList != null ? indexListProp : 0;
        // Strings go in the first call; the last call completes the put and returns the assigned id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, dataId, __id2, userId,
                __id11, coloringId, __id14, __id14 != 0 ? listConverter.convertToDatabaseValue(recordList) : null);

        // collect313311 takes three strings and a byte array (all unused here, id 0), then three
        // longs, three ints, a float and a double. Here the long slots hold the timestamps, and
        // the int slots hold platform, version code and area count. Flags of 0 keep the put open.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                createTimeProp, entity.getCreateTime(), updateTimeProp, entity.getUpdateTime(),
                syncTimestampProp, entity.getSyncTimestamp(), platformProp, entity.getPlatform(),
                versionCodeProp, entity.getVersionCode(), areaCountProp, entity.getAreaCount(),
                0, 0.0F, 0, 0.0);
        // Same slot layout: fillingTime, usePropTimes and useMagicTimes fill the long slots, and
        // the two flags go in as 1 or 0 ints beside an empty int slot. This call passes the entity
        // id, and an id of 0 gets a newly assigned one.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null,
                0, null, 0, null,
                fillingTimeProp, entity.getFillingTime(), usePropTimesProp, entity.getUsePropTimes(),
                useMagicTimesProp, entity.getUseMagicTimes(), isSyncProp, entity.isSync() ? 1 : 0,
                isDeleteProp, entity.isDelete() ? 1 : 0, 0, 0,
                0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    public ColorRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ColorRecordInfo.instance, boxStore);
    }

    public static final class ColorRecordCursorFactory implements CursorFactory<ColorRecord> {

        @Override
        public Cursor<ColorRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ColorRecordCursor(tx, cursor, boxStore);
        }
    }
}
