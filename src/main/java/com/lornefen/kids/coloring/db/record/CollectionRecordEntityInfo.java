/*
 * Describes the CollectionRecord entity to ObjectBox: its name, entity id, property list, id
 * property, id getter and the factory that builds CollectionRecordCursor. The store reads these
 * through the EntityInfo methods. Each Property pairs an ordinal with a property id, and those ids
 * are the same numbers CollectionRecordCursor writes under, so both files must change together.
 */
package com.lornefen.kids.coloring.db.record;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
/**
 * Properties for entity "CollectionRecord".
 */
public final class CollectionRecordEntityInfo implements EntityInfo<CollectionRecord> {

    public static final CursorFactory<CollectionRecord> cursorFactory = new CollectionRecordCursor.CollectionRecordCursorFactory();

    public static final CollectionRecordIdGetter idGetter = new CollectionRecordIdGetter();

    /**
     * Must stay above the Property fields, because static fields initialise in text order; moved
     * below them, every Property would be built with a null entity.
     */
    public final static CollectionRecordEntityInfo instance = new CollectionRecordEntityInfo();

    /**
     * Arguments are entity, ordinal, property id, Java type and name. dataId has ordinal 0 and id
     * 1, and for every property here the id is one above the ordinal.
     */
    public static final Property<CollectionRecord> dataIdProperty = new Property<>(instance, 0, 1, String.class, "dataId");
    public static final Property<CollectionRecord> userIdProperty = new Property<>(instance, 1, 2, String.class, "userId");
    public static final Property<CollectionRecord> platformProperty = new Property<>(instance, 2, 3, int.class, "platform");
    public static final Property<CollectionRecord> versionCodeProperty = new Property<>(instance, 3, 4, int.class, "versionCode");
    public static final Property<CollectionRecord> createTimeProperty = new Property<>(instance, 4, 5, long.class, "createTime");
    public static final Property<CollectionRecord> updateTimeProperty = new Property<>(instance, 5, 6, long.class, "updateTime");
    public static final Property<CollectionRecord> isSyncProperty = new Property<>(instance, 6, 7, boolean.class, "isSync");
    public static final Property<CollectionRecord> syncTimestampProperty = new Property<>(instance, 7, 8, long.class, "syncTimestamp");
    public static final Property<CollectionRecord> actionCodeProperty = new Property<>(instance, 9, 10, String.class, "actionCode");
    public static final Property<CollectionRecord> actionUidProperty = new Property<>(instance, 10, 11, String.class, "actionUid");
    /**
     * The stored name is isCollected, while the cursor constant is collectedProp; both refer to id
     * 12.
     */
    public static final Property<CollectionRecord> collectedProperty = new Property<>(instance, 11, 12, boolean.class, "isCollected");

    /**
     * The array is ordered by ordinal, so the array index equals the ordinal. The id property
     * built inline sits at index 8 with id 9, the id the cursor constants skip.
     */
    public final static Property[] allProperties = new Property[]{
            dataIdProperty,
            userIdProperty,
            platformProperty,
            versionCodeProperty,
            createTimeProperty,
            updateTimeProperty,
            isSyncProperty,
            syncTimestampProperty,
            new Property<>(instance, 8, 9, long.class, "id", true, "id"),
            actionCodeProperty,
            actionUidProperty,
            collectedProperty
    };

    public static final class CollectionRecordIdGetter implements io.objectbox.internal.IdGetter<CollectionRecord> {
        @Override
        public long getId(CollectionRecord entity) {
            return entity.getId();
        }
    }

    @Override
    public String getEntityName() {
        return "CollectionRecord";
    }

    @Override
    public Class<CollectionRecord> getEntityClass() {
        return CollectionRecord.class;
    }

    @Override
    public CursorFactory<CollectionRecord> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public io.objectbox.internal.IdGetter<CollectionRecord> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property[] getAllProperties() {
        return allProperties;
    }

    @Override
    public String getDbName() {
        return getEntityName();
    }

    @Override
    public int getEntityId() {
        // Entity id 6 identifies this entity in the store's model and is separate from the
        // property ids.
        return 6;
    }

    @Override
    public Property<CollectionRecord> getIdProperty() {
        // Relies on the id property staying at index 8 of allProperties; inserting a property
        // before it would return the wrong one.
        return allProperties[8];
    }
}
