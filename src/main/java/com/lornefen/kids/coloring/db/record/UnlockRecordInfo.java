/*
 * Describes the UnlockRecord entity to ObjectBox: the eight fields shared by the record Info
 * classes, plus actionCode, actionUid and transactionId. The instance is created first so every
 * static Property can take it. The static block then places the id property at slot 8 of
 * __ALL_PROPERTIES, and getIdProperty reads it from there. The cursor factory and IdGetter fields
 * are returned by the matching EntityInfo methods.
 */
package com.lornefen.kids.coloring.db.record;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UnlockRecordInfo implements EntityInfo<UnlockRecord> {
    /**
     * Must precede the Property fields, because static initialisation follows text order and each
     * Property constructor is handed this instance.
     */
    public static final UnlockRecordInfo instance = new UnlockRecordInfo();

    public static final Property<UnlockRecord> dataIdProperty = new Property<>(instance, 0, 1, String.class, "dataId");
    public static final Property<UnlockRecord> userIdProperty = new Property<>(instance, 1, 2, String.class, "userId");
    public static final Property<UnlockRecord> platformProperty = new Property<>(instance, 2, 3, int.class, "platform");
    public static final Property<UnlockRecord> versionCodeProperty = new Property<>(instance, 3, 4, int.class, "versionCode");
    public static final Property<UnlockRecord> createTimeProperty = new Property<>(instance, 4, 5, long.class, "createTime");
    public static final Property<UnlockRecord> updateTimeProperty = new Property<>(instance, 5, 6, long.class, "updateTime");
    public static final Property<UnlockRecord> isSyncProperty = new Property<>(instance, 6, 7, boolean.class, "isSync");
    public static final Property<UnlockRecord> syncTimestampProperty = new Property<>(instance, 7, 8, long.class, "syncTimestamp");
    /**
     * Numbering resumes at 9 after the id property's slot 8, so actionCode, actionUid and
     * transactionId occupy indices 9, 10 and 11.
     */
    public static final Property<UnlockRecord> actionCodeProperty = new Property<>(instance, 9, 10, String.class, "actionCode");
    public static final Property<UnlockRecord> actionUidProperty = new Property<>(instance, 10, 11, String.class, "actionUid");
    public static final Property<UnlockRecord> transactionIdProperty = new Property<>(instance, 11, 12, String.class, "transactionId");

    @Override
    public String getEntityName() {
        return "UnlockRecord";
    }

    @Override
    public CursorFactory<UnlockRecord> getCursorFactory() {
        return cursorFactory;
    }


    @Override
    public IdGetter<UnlockRecord> getIdGetter() {
        return factory;
    }

    public final static Property[] __ALL_PROPERTIES;

    static {
        // The id property is only reachable through the property list
        Property<UnlockRecord> idProperty = new Property<>(instance, 8, 9, long.class, "id", true, "id");
        // Each entry's index equals its first constructor number (0 to 11), which is what lets
        // getIdProperty rely on index 8.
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
                actionUidProperty,
                transactionIdProperty
        };
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<UnlockRecord> getEntityClass() {
        return UnlockRecord.class;
    }

    /**
     * Assigned after instance; since the getters read these fields on each call, they see the
     * assigned objects once class initialisation has completed.
     */
    public static final CursorFactory<UnlockRecord> cursorFactory = new UnlockRecordCursor.UnlockRecordCursorFactory();
    public static final UnlockRecordFactory factory = new UnlockRecordFactory();

    // Reads the id of an UnlockRecord entity.
    public static final class UnlockRecordFactory implements IdGetter<UnlockRecord> {

        public long getId(UnlockRecord entity) {
            return entity.getId();
        }

    }

    @Override
    public String getDbName() {
        // The database name is the entity name, "UnlockRecord".
        return getEntityName();
    }

    @Override
    public int getEntityId() {
        // Entity number 11, the highest of the values returned by the five Info classes shown.
        return 11;
    }

    @Override
    public Property<UnlockRecord> getIdProperty() {
        // Depends on id staying at index 8; inserting a field before it in __ALL_PROPERTIES would
        // make this return the wrong property.
        return __ALL_PROPERTIES[8];
    }
}
