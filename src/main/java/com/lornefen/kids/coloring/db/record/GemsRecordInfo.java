/*
 * Describes the GemsRecord entity to ObjectBox in the same way as the other record Info classes:
 * static Property fields for each stored column, the entity name and number, a cursor factory, and
 * an IdGetter. The instance is created before the Property fields that take it. The static block
 * then inserts the id property at slot 8, and getIdProperty reads it from there. Beyond the eight
 * shared fields, this entity stores actionCode, stoneAdd and actionUid.
 */
package com.lornefen.kids.coloring.db.record;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class GemsRecordInfo implements EntityInfo<GemsRecord>{
    /**
     * Declared ahead of every Property because static initialisation runs in text order and each
     * Property constructor receives this object.
     */
    public static final GemsRecordInfo instance = new GemsRecordInfo();

    public static final Property<GemsRecord> dataIdProperty = new Property<>(instance, 0, 1, String.class, "dataId");
    public static final Property<GemsRecord> userIdProperty = new Property<>(instance, 1, 2, String.class, "userId");
    public static final Property<GemsRecord> platformProperty = new Property<>(instance, 2, 3, int.class, "platform");
    public static final Property<GemsRecord> versionCodeProperty = new Property<>(instance, 3, 4, int.class, "versionCode");
    public static final Property<GemsRecord> createTimeProperty = new Property<>(instance, 4, 5, long.class, "createTime");
    public static final Property<GemsRecord> updateTimeProperty = new Property<>(instance, 5, 6, long.class, "updateTime");
    public static final Property<GemsRecord> isSyncProperty = new Property<>(instance, 6, 7, boolean.class, "isSync");
    public static final Property<GemsRecord> syncTimestampProperty = new Property<>(instance, 7, 8, long.class, "syncTimestamp");
    /**
     * The first number skips 8, the slot of the id property built in the static block, so
     * actionCode sits at index 9.
     */
    public static final Property<GemsRecord> actionCodeProperty = new Property<>(instance, 9, 10, String.class, "actionCode");
    public static final Property<GemsRecord> stoneAddProperty = new Property<>(instance, 10, 11, int.class, "stoneAdd");
    public static final Property<GemsRecord> actionUidProperty = new Property<>(instance, 11, 12, String.class, "actionUid");

    @Override
    public String getEntityName() {
        return "GemsRecord";
    }

    @Override
    public CursorFactory<GemsRecord> getCursorFactory() {
        return cursorFactory;
    }


    @Override
    public IdGetter<GemsRecord> getIdGetter() {
        return factory;
    }

    public final static Property[] __ALL_PROPERTIES;

    static {
        // The id property is only reachable through the property list
        Property<GemsRecord> idProperty = new Property<>(instance, 8, 9, long.class, "id", true, "id");
        // Twelve entries, where each one's index equals its first constructor number (0 to 11);
        // appending a field means giving it the number 12.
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
                stoneAddProperty,
                actionUidProperty
        };
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<GemsRecord> getEntityClass() {
        return GemsRecord.class;
    }

    /**
     * Assigned after instance, which is harmless because the getters read these fields only when
     * they are called, after the class has finished initialising.
     */
    public static final CursorFactory<GemsRecord> cursorFactory = new GemsRecordCursor.GemsRecordCursorFactory();
    public static final GemsRecordFactory factory = new GemsRecordFactory();

    // Reads the id of a GemsRecord entity.
    public static final class GemsRecordFactory implements IdGetter<GemsRecord> {

        public long getId(GemsRecord entity) {
            return entity.getId();
        }

    }

    @Override
    public String getDbName() {
        // Uses the entity name, "GemsRecord", as the database name.
        return getEntityName();
    }

    @Override
    public int getEntityId() {
        // Fixed entity number 8, different from the 7, 9, 10 and 11 returned by the other Info
        // classes here.
        return 8;
    }

    @Override
    public Property<GemsRecord> getIdProperty() {
        // Relies on id being at index 8 of __ALL_PROPERTIES; changing the array order would break
        // this lookup.
        return __ALL_PROPERTIES[8];
    }
}
