package com.lornefen.kids.coloring.db.record;

/**
 * Properties for entity "CollectionRecord".
 */
public final class CollectionRecordEntityInfo implements sd.c_2<CollectionRecord> {

    /**
     * m() hands out this factory, which builds a CollectionRecordCursor for a given transaction
     * and native cursor handle.
     */
    public static final ud.a_2<CollectionRecord> cursorFactory = new CollectionRecordCursor.CollectionRecordCursorFactory();

    public static final CollectionRecordIdGetter idGetter = new CollectionRecordIdGetter();

    /**
     * Static fields initialize in declaration order. instance must be assigned before the property
     * fields below, which take it as their owner; otherwise they would hold null.
     */
    public final static CollectionRecordEntityInfo instance = new CollectionRecordEntityInfo();

    /**
     * The second argument is the position in allProperties and the third is the property id used
     * by CollectionRecordCursor. For example, actionCode is at position 9 with id 10.
     */
    public static final sd.f_2<CollectionRecord> dataIdProperty = new sd.f_2<>(instance, 0, 1, String.class, "dataId");
    public static final sd.f_2<CollectionRecord> userIdProperty = new sd.f_2<>(instance, 1, 2, String.class, "userId");
    public static final sd.f_2<CollectionRecord> platformProperty = new sd.f_2<>(instance, 2, 3, int.class, "platform");
    public static final sd.f_2<CollectionRecord> versionCodeProperty = new sd.f_2<>(instance, 3, 4, int.class, "versionCode");
    public static final sd.f_2<CollectionRecord> createTimeProperty = new sd.f_2<>(instance, 4, 5, long.class, "createTime");
    public static final sd.f_2<CollectionRecord> updateTimeProperty = new sd.f_2<>(instance, 5, 6, long.class, "updateTime");
    public static final sd.f_2<CollectionRecord> isSyncProperty = new sd.f_2<>(instance, 6, 7, boolean.class, "isSync");
    public static final sd.f_2<CollectionRecord> syncTimestampProperty = new sd.f_2<>(instance, 7, 8, long.class, "syncTimestamp");
    public static final sd.f_2<CollectionRecord> actionCodeProperty = new sd.f_2<>(instance, 9, 10, String.class, "actionCode");
    public static final sd.f_2<CollectionRecord> actionUidProperty = new sd.f_2<>(instance, 10, 11, String.class, "actionUid");
    public static final sd.f_2<CollectionRecord> collectedProperty = new sd.f_2<>(instance, 11, 12, boolean.class, "collected");

    /**
     * The id property sits at position 8 with id 9 and is flagged as the id, which is why the
     * cursor's ids jump from 8 to 10. The array order follows the position arguments 0 through 11.
     */
    public final static sd.f_2[] allProperties = new sd.f_2[]{
            dataIdProperty,
            userIdProperty,
            platformProperty,
            versionCodeProperty,
            createTimeProperty,
            updateTimeProperty,
            isSyncProperty,
            syncTimestampProperty,
            new sd.f_2<>(instance, 8, 9, long.class, "id", true, "id"),
            actionCodeProperty,
            actionUidProperty,
            collectedProperty
    };

    public static final class CollectionRecordIdGetter implements ud.b_2<CollectionRecord> {
    }

    @Override
    public String l() {
        return "CollectionRecord";
    }

    @Override
    public Class<CollectionRecord> y() {
        return CollectionRecord.class;
    }

    @Override
    public ud.a_2<CollectionRecord> m() {
        return cursorFactory;
    }

    @Override
    public ud.b_2<CollectionRecord> n() {
        return idGetter;
    }

    @Override
    public sd.f_2[] v() {
        return allProperties;
    }
}
