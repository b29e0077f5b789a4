/*
 * Describes the MissionRecord entity to ObjectBox with the same layout as the other record Info
 * classes, plus mission fields such as progress counts, a check-in time zone string and a mission
 * date. The static fields run in text order: the instance first, then the Property fields that
 * take it, then the static block that puts the id property into slot 8 of __ALL_PROPERTIES, where
 * getIdProperty reads it. Unlike the other entities, the second constructor numbers after id do
 * not follow the first numbers, so each pair must be kept exactly as written.
 */
package com.lornefen.kids.coloring.db.record;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MissionRecordInfo implements EntityInfo<MissionRecord> {
    /**
     * Must come before the Property fields, because each one is built with this instance during
     * static initialisation.
     */
    public static final MissionRecordInfo instance = new MissionRecordInfo();

    /**
     * The first eight fields use the same numbers as the other record Info classes, first numbers
     * 0 to 7 and second numbers 1 to 8.
     */
    public static final Property<MissionRecord> dataIdProperty = new Property<>(instance, 0, 1, String.class, "dataId");
    public static final Property<MissionRecord> userIdProperty = new Property<>(instance, 1, 2, String.class, "userId");
    public static final Property<MissionRecord> platformProperty = new Property<>(instance, 2, 3, int.class, "platform");
    public static final Property<MissionRecord> versionCodeProperty = new Property<>(instance, 3, 4, int.class, "versionCode");
    public static final Property<MissionRecord> createTimeProperty = new Property<>(instance, 4, 5, long.class, "createTime");
    public static final Property<MissionRecord> updateTimeProperty = new Property<>(instance, 5, 6, long.class, "updateTime");
    public static final Property<MissionRecord> isSyncProperty = new Property<>(instance, 6, 7, boolean.class, "isSync");
    public static final Property<MissionRecord> syncTimestampProperty = new Property<>(instance, 7, 8, long.class, "syncTimestamp");
    /**
     * From here on, the second number no longer tracks the first (9→16, 10→14, 11→18, 12→19,
     * 13→10 to 16→13), so neither number can be worked out from the other.
     */
    public static final Property<MissionRecord> actionCodeProperty = new Property<>(instance, 9, 16, String.class, "actionCode");
    public static final Property<MissionRecord> isReceivedProperty = new Property<>(instance, 10, 14, boolean.class, "isReceived");
    public static final Property<MissionRecord> checkInTimezoneProperty = new Property<>(instance, 11, 18, String.class, "checkInTimezone");
    /**
     * missionDate is held as a long, while checkInTimezone above it is a separate String column.
     */
    public static final Property<MissionRecord> missionDateProperty = new Property<>(instance, 12, 19, long.class, "missionDate");
    /**
     * Its first number, 13, gives its slot in __ALL_PROPERTIES, but its second number, 10, is
     * lower than that of every field declared before it except the shared ones.
     */
    public static final Property<MissionRecord> gemsCountProperty = new Property<>(instance, 13, 10, int.class, "gemsCount");
    public static final Property<MissionRecord> currentProgressProperty = new Property<>(instance, 14, 11, int.class, "currentProgress");
    public static final Property<MissionRecord> totalProgressProperty = new Property<>(instance, 15, 12, int.class, "totalProgress");
    /**
     * cumulativeDays holds the last slot, 16, so the array has 17 entries; a new field would take
     * first number 17.
     */
    public static final Property<MissionRecord> cumulativeDaysProperty = new Property<>(instance, 16, 13, int.class, "cumulativeDays");

    @Override
    public String getEntityName() {
        return "MissionRecord";
    }

    @Override
    public CursorFactory<MissionRecord> getCursorFactory() {
        return cursorFactory;
    }


    @Override
    public IdGetter<MissionRecord> getIdGetter() {
        return factory;
    }

    public final static Property[] __ALL_PROPERTIES;

    static {
        // The id property is only reachable through the property list
        Property<MissionRecord> idProperty = new Property<>(instance, 8, 9, long.class, "id", true, "id");
        // The entries are listed by first constructor number, 0 to 16, with id placed between
        // syncTimestamp and actionCode.
        __ALL_PROPERTIES = new Property[]{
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
                missionDateProperty,
                gemsCountProperty,
                currentProgressProperty,
                totalProgressProperty,
                cumulativeDaysProperty
        };
    }


    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<MissionRecord> getEntityClass() {
        return MissionRecord.class;
    }

    /**
     * Both fields are set after instance and the Property fields; the EntityInfo getters read them
     * when called, not during construction.
     */
    public static final CursorFactory<MissionRecord> cursorFactory = new MissionRecordCursor.MissionRecordCursorFactory();
    public static final MissionRecordFactory factory = new MissionRecordFactory();

    // Reads the id of a MissionRecord entity.
    public static final class MissionRecordFactory implements IdGetter<MissionRecord> {

        public long getId(MissionRecord entity) {
            return entity.getId();
        }

    }

    @Override
    public String getDbName() {
        // The database name is the entity name, "MissionRecord".
        return getEntityName();
    }

    @Override
    public int getEntityId() {
        // Entity number 9, distinct from the numbers the sibling Info classes return.
        return 9;
    }

    @Override
    public Property<MissionRecord> getIdProperty() {
        // Index 8 holds id because the array lists syncTimestamp at 7 and actionCode at 9;
        // reordering the array would break this.
        return __ALL_PROPERTIES[8];
    }
}
