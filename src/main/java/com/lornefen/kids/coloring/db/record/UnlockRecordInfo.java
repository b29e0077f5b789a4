package com.lornefen.kids.coloring.db.record;

import sd.c_2;
import sd.f_2;
import ud.a_2;
import ud.b_2;

public final class UnlockRecordInfo implements c_2<UnlockRecord> {
    /**
     * Must precede the properties; each one takes this instance in its constructor, and a later
     * declaration would pass null.
     */
    public static final UnlockRecordInfo instance = new UnlockRecordInfo();

    /**
     * The first number is the position in __ALL_PROPERTIES, with 8 reserved for id.
     */
    public static final f_2<UnlockRecord> dataIdProperty = new f_2<>(instance, 0, 1, String.class, "dataId");
    public static final f_2<UnlockRecord> userIdProperty = new f_2<>(instance, 1, 2, String.class, "userId");
    public static final f_2<UnlockRecord> platformProperty = new f_2<>(instance, 2, 3, int.class, "platform");
    public static final f_2<UnlockRecord> versionCodeProperty = new f_2<>(instance, 3, 4, int.class, "versionCode");
    public static final f_2<UnlockRecord> createTimeProperty = new f_2<>(instance, 4, 5, long.class, "createTime");
    public static final f_2<UnlockRecord> updateTimeProperty = new f_2<>(instance, 5, 6, long.class, "updateTime");
    public static final f_2<UnlockRecord> isSyncProperty = new f_2<>(instance, 6, 7, boolean.class, "isSync");
    public static final f_2<UnlockRecord> syncTimestampProperty = new f_2<>(instance, 7, 8, long.class, "syncTimestamp");
    public static final f_2<UnlockRecord> actionCodeProperty = new f_2<>(instance, 9, 10, String.class, "actionCode");
    /**
     * actionUid comes before transactionId, at 10 and 11. Swapping the fields means swapping their
     * numbers and their array positions too.
     */
    public static final f_2<UnlockRecord> actionUidProperty = new f_2<>(instance, 10, 11, String.class, "actionUid");
    public static final f_2<UnlockRecord> transactionIdProperty = new f_2<>(instance, 11, 12, String.class, "transactionId");

    @Override
    public String l() {
        return "UnlockRecord";
    }

    @Override
    public a_2<UnlockRecord> m() {
        return cursorFactory;
    }


    @Override
    public b_2<UnlockRecord> n() {
        return factory;
    }

    public final static f_2[] __ALL_PROPERTIES;

    static {
        // The id property is only reachable through the property list
        f_2<UnlockRecord> idProperty = new f_2<>(instance, 8, 9, long.class, "id", true, "id");
        // The entries are in first-number order, 0 to 11, so each property's number still equals
        // its index.
        __ALL_PROPERTIES = new f_2[]{
                dataIdProperty,
                userIdProperty,
                platformProperty,
                versionCodeProperty,
                createTimeProperty,
                updateTimeProperty,
                isSyncProperty,
                syncTimestampProperty,
                idProperty,
                actionCodeProperty,
                actionUidProperty,
                transactionIdProperty
        };
    }

    @Override
    public f_2[] v() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<UnlockRecord> y() {
        return UnlockRecord.class;
    }

    /**
     * Read by m() and n() only after initialization, so declaring it below the static block is
     * fine.
     */
    public static final a_2<UnlockRecord> cursorFactory = new UnlockRecordCursor.UnlockRecordCursorFactory();
    public static final UnlockRecordFactory factory = new UnlockRecordFactory();

    // Reads the id of an UnlockRecord entity.
    public static final class UnlockRecordFactory implements b_2<UnlockRecord> {

        /**
         * A null entity throws NullPointerException.
         */
        public long getId(UnlockRecord entity) {
            return entity.getId();
        }

    }
}
