package com.lornefen.kids.coloring.db.record;

import sd.c_2;
import sd.f_2;
import ud.a_2;
import ud.b_2;

public final class GemsRecordInfo implements c_2<GemsRecord>{
    /**
     * Has to come before the property fields, since each one receives this instance when it is
     * built.
     */
    public static final GemsRecordInfo instance = new GemsRecordInfo();

    /**
     * The first number equals the property's position in __ALL_PROPERTIES. Position 8 is left for
     * id, so actionCode starts at 9.
     */
    public static final f_2<GemsRecord> dataIdProperty = new f_2<>(instance, 0, 1, String.class, "dataId");
    public static final f_2<GemsRecord> userIdProperty = new f_2<>(instance, 1, 2, String.class, "userId");
    public static final f_2<GemsRecord> platformProperty = new f_2<>(instance, 2, 3, int.class, "platform");
    public static final f_2<GemsRecord> versionCodeProperty = new f_2<>(instance, 3, 4, int.class, "versionCode");
    public static final f_2<GemsRecord> createTimeProperty = new f_2<>(instance, 4, 5, long.class, "createTime");
    public static final f_2<GemsRecord> updateTimeProperty = new f_2<>(instance, 5, 6, long.class, "updateTime");
    public static final f_2<GemsRecord> isSyncProperty = new f_2<>(instance, 6, 7, boolean.class, "isSync");
    public static final f_2<GemsRecord> syncTimestampProperty = new f_2<>(instance, 7, 8, long.class, "syncTimestamp");
    public static final f_2<GemsRecord> actionCodeProperty = new f_2<>(instance, 9, 10, String.class, "actionCode");
    public static final f_2<GemsRecord> stoneAddProperty = new f_2<>(instance, 10, 11, int.class, "stoneAdd");
    public static final f_2<GemsRecord> actionUidProperty = new f_2<>(instance, 11, 12, String.class, "actionUid");

    @Override
    public String l() {
        return "GemsRecord";
    }

    @Override
    public a_2<GemsRecord> m() {
        return cursorFactory;
    }


    @Override
    public b_2<GemsRecord> n() {
        return factory;
    }

    public final static f_2[] __ALL_PROPERTIES;

    static {
        // The id property is only reachable through the property list
        f_2<GemsRecord> idProperty = new f_2<>(instance, 8, 9, long.class, "id", true, "id");
        // The order has to match the first constructor numbers 0 to 11. A property added elsewhere
        // would break that position-to-number match.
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
                stoneAddProperty,
                actionUidProperty
        };
    }

    @Override
    public f_2[] v() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<GemsRecord> y() {
        // Unlike ColorRecordInfo, this returns the class literal directly instead of a cached
        // static field.
        return GemsRecord.class;
    }

    /**
     * Read only through m() and n(), after class initialization, so declaring it below the static
     * block is safe.
     */
    public static final a_2<GemsRecord> cursorFactory = new GemsRecordCursor.GemsRecordCursorFactory();
    public static final GemsRecordFactory factory = new GemsRecordFactory();

    // Reads the id of a GemsRecord entity.
    public static final class GemsRecordFactory implements b_2<GemsRecord> {

        /**
         * A null entity throws NullPointerException.
         */
        public long getId(GemsRecord entity) {
            return entity.getId();
        }

    }
}
