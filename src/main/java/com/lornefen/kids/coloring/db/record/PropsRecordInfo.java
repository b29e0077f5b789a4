package com.lornefen.kids.coloring.db.record;

import sd.c_2;
import sd.f_2;
import ud.a_2;
import ud.b_2;

public final class PropsRecordInfo implements c_2<PropsRecord> {
    /**
     * Declared first because every property constructor below receives this instance, and a later
     * position would give them null.
     */
    public static final PropsRecordInfo instance = new PropsRecordInfo();

    /**
     * The first number equals the property's index in __ALL_PROPERTIES; index 8 belongs to id.
     */
    public static final f_2<PropsRecord> dataIdProperty = new f_2<>(instance, 0, 1, String.class, "dataId");
    public static final f_2<PropsRecord> userIdProperty = new f_2<>(instance, 1, 2, String.class, "userId");
    public static final f_2<PropsRecord> platformProperty = new f_2<>(instance, 2, 3, int.class, "platform");
    public static final f_2<PropsRecord> versionCodeProperty = new f_2<>(instance, 3, 4, int.class, "versionCode");
    public static final f_2<PropsRecord> createTimeProperty = new f_2<>(instance, 4, 5, long.class, "createTime");
    public static final f_2<PropsRecord> updateTimeProperty = new f_2<>(instance, 5, 6, long.class, "updateTime");
    public static final f_2<PropsRecord> isSyncProperty = new f_2<>(instance, 6, 7, boolean.class, "isSync");
    public static final f_2<PropsRecord> syncTimestampProperty = new f_2<>(instance, 7, 8, long.class, "syncTimestamp");
    public static final f_2<PropsRecord> actionCodeProperty = new f_2<>(instance, 9, 10, String.class, "actionCode");
    /**
     * This takes the slot that stoneAdd holds in GemsRecordInfo, with the same numbers, 10 and 11.
     */
    public static final f_2<PropsRecord> bulbAddProperty = new f_2<>(instance, 10, 11, int.class, "bulbAdd");
    public static final f_2<PropsRecord> actionUidProperty = new f_2<>(instance, 11, 12, String.class, "actionUid");
    
    @Override
    public String l() {
        return "PropsRecord";
    }

    @Override
    public a_2<PropsRecord> m() {
        return cursorFactory;
    }


    @Override
    public b_2<PropsRecord> n() {
        return factory;
    }

    public final static f_2[] __ALL_PROPERTIES;

    static {
        // The id property is only reachable through the property list
        f_2<PropsRecord> idProperty = new f_2<>(instance, 8, 9, long.class, "id", true, "id");
        // The order follows the first constructor numbers 0 to 11. Keep id at index 8 when adding
        // fields.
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
                bulbAddProperty,
                actionUidProperty
        };
    }
    @Override
    public f_2[] v() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<PropsRecord> y() {
        return PropsRecord.class;
    }

    /**
     * Returned by m() and n() only after class initialization, so its place below the static block
     * does not matter.
     */
    public static final a_2<PropsRecord> cursorFactory = new PropsRecordCursor.PropsRecordCursorFactory();
    public static final PropsRecordFactory factory = new PropsRecordFactory();

    // Reads the id of a PropsRecord entity.
    public static final class PropsRecordFactory implements b_2<PropsRecord> {

        /**
         * A null entity throws NullPointerException.
         */
        public long getId(PropsRecord entity) {
            return entity.getId();
        }

    }
}
