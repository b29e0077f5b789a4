package com.lornefen.kids.coloring.db.record;

import sd.c_2;
import sd.f_2;
import ud.a_2;
import ud.b_2;

public final class MissionRecordInfo implements c_2<MissionRecord> {
    /**
     * Must stay above the properties; each property constructor takes this instance, and a later
     * declaration would leave them holding null.
     */
    public static final MissionRecordInfo instance = new MissionRecordInfo();

    /**
     * The first number is the position in __ALL_PROPERTIES, and id sits at 8.
     */
    public static final f_2<MissionRecord> dataIdProperty = new f_2<>(instance, 0, 1, String.class, "dataId");
    public static final f_2<MissionRecord> userIdProperty = new f_2<>(instance, 1, 2, String.class, "userId");
    public static final f_2<MissionRecord> platformProperty = new f_2<>(instance, 2, 3, int.class, "platform");
    public static final f_2<MissionRecord> versionCodeProperty = new f_2<>(instance, 3, 4, int.class, "versionCode");
    public static final f_2<MissionRecord> createTimeProperty = new f_2<>(instance, 4, 5, long.class, "createTime");
    public static final f_2<MissionRecord> updateTimeProperty = new f_2<>(instance, 5, 6, long.class, "updateTime");
    public static final f_2<MissionRecord> isSyncProperty = new f_2<>(instance, 6, 7, boolean.class, "isSync");
    public static final f_2<MissionRecord> syncTimestampProperty = new f_2<>(instance, 7, 8, long.class, "syncTimestamp");
    /**
     * From here on, the second number no longer tracks the first (9→16, 10→14, 11→18, 12→19), so
     * neither number can be worked out from the other.
     */
    public static final f_2<MissionRecord> actionCodeProperty = new f_2<>(instance, 9, 16, String.class, "actionCode");
    public static final f_2<MissionRecord> isReceivedProperty = new f_2<>(instance, 10, 14, boolean.class, "isReceived");
    public static final f_2<MissionRecord> checkInTimezoneProperty = new f_2<>(instance, 11, 18, String.class, "checkInTimezone");
    public static final f_2<MissionRecord> missionDateProperty = new f_2<>(instance, 12, 19, long.class, "missionDate");

    @Override
    public String l() {
        return "MissionRecord";
    }

    @Override
    public a_2<MissionRecord> m() {
        return cursorFactory;
    }


    @Override
    public b_2<MissionRecord> n() {
        return factory;
    }

    public final static f_2[] __ALL_PROPERTIES;

    static {
        // The id property is only reachable through the property list
        f_2<MissionRecord> idProperty = new f_2<>(instance, 8, 9, long.class, "id", true, "id");
        // The entries are listed by first constructor number, 0 to 12, with id placed between
        // syncTimestamp and actionCode.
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
                isReceivedProperty,
                checkInTimezoneProperty,
                missionDateProperty
        };
    }


    @Override
    public f_2[] v() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<MissionRecord> y() {
        return MissionRecord.class;
    }

    /**
     * Declared after the static block; m() and n() hand it out only after initialization.
     */
    public static final a_2<MissionRecord> cursorFactory = new MissionRecordCursor.MissionRecordCursorFactory();
    public static final MissionRecordFactory factory = new MissionRecordFactory();

    // Reads the id of a MissionRecord entity.
    public static final class MissionRecordFactory implements b_2<MissionRecord> {

        /**
         * A null entity throws NullPointerException.
         */
        public long getId(MissionRecord entity) {
            return entity.getId();
        }

    }
}
