/*
 * Describes the PropsRecord entity to ObjectBox: the eight fields shared by the record Info
 * classes, plus actionCode, bulbAdd and actionUid. The Property fields, the id property built in
 * the static block, the cursor factory and the IdGetter are all static and set up once, in text
 * order. The instance comes first so every Property can reference it. getIdProperty depends on
 * __ALL_PROPERTIES keeping the id at slot 8.
 */
package com.lornefen.kids.coloring.db.record;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PropsRecordInfo implements EntityInfo<PropsRecord> {
    /**
     * Placed before the Property fields, since static fields initialise top to bottom and each
     * Property constructor takes this instance.
     */
    public static final PropsRecordInfo instance = new PropsRecordInfo();

    public static final Property<PropsRecord> dataIdProperty = new Property<>(instance, 0, 1, String.class, "dataId");
    public static final Property<PropsRecord> userIdProperty = new Property<>(instance, 1, 2, String.class, "userId");
    public static final Property<PropsRecord> platformProperty = new Property<>(instance, 2, 3, int.class, "platform");
    public static final Property<PropsRecord> versionCodeProperty = new Property<>(instance, 3, 4, int.class, "versionCode");
    public static final Property<PropsRecord> createTimeProperty = new Property<>(instance, 4, 5, long.class, "createTime");
    public static final Property<PropsRecord> updateTimeProperty = new Property<>(instance, 5, 6, long.class, "updateTime");
    public static final Property<PropsRecord> isSyncProperty = new Property<>(instance, 6, 7, boolean.class, "isSync");
    public static final Property<PropsRecord> syncTimestampProperty = new Property<>(instance, 7, 8, long.class, "syncTimestamp");
    /**
     * The first number 9 follows the id property's slot 8, so the array index of actionCode is 9
     * and the numbering has no gap.
     */
    public static final Property<PropsRecord> actionCodeProperty = new Property<>(instance, 9, 10, String.class, "actionCode");
    public static final Property<PropsRecord> bulbAddProperty = new Property<>(instance, 10, 11, int.class, "bulbAdd");
    public static final Property<PropsRecord> actionUidProperty = new Property<>(instance, 11, 12, String.class, "actionUid");
    
    @Override
    public String getEntityName() {
        return "PropsRecord";
    }

    @Override
    public CursorFactory<PropsRecord> getCursorFactory() {
        return cursorFactory;
    }


    @Override
    public IdGetter<PropsRecord> getIdGetter() {
        return factory;
    }

    public final static Property[] __ALL_PROPERTIES;

    static {
        // The id property is only reachable through the property list
        Property<PropsRecord> idProperty = new Property<>(instance, 8, 9, long.class, "id", true, "id");
        // Twelve entries, in which each index equals the property's first constructor number; a
        // new field would need first number 12 and must be appended at the end.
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
                bulbAddProperty,
                actionUidProperty
        };
    }
    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<PropsRecord> getEntityClass() {
        return PropsRecord.class;
    }

    /**
     * Initialised after instance, but getCursorFactory and getIdGetter return them at call time,
     * once the class has been fully initialised.
     */
    public static final CursorFactory<PropsRecord> cursorFactory = new PropsRecordCursor.PropsRecordCursorFactory();
    public static final PropsRecordFactory factory = new PropsRecordFactory();

    // Reads the id of a PropsRecord entity.
    public static final class PropsRecordFactory implements IdGetter<PropsRecord> {

        public long getId(PropsRecord entity) {
            return entity.getId();
        }

    }

    @Override
    public String getDbName() {
        // Reuses the entity name, "PropsRecord", as the database name.
        return getEntityName();
    }

    @Override
    public int getEntityId() {
        // Entity number 10; each Info class shown returns its own number between 7 and 11.
        return 10;
    }

    @Override
    public Property<PropsRecord> getIdProperty() {
        // Returns slot 8 of __ALL_PROPERTIES, which holds the id property only as long as the
        // array order stays as written.
        return __ALL_PROPERTIES[8];
    }
}
