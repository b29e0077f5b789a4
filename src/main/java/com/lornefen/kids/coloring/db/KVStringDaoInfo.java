/*
 * Describes KVStringDao to ObjectBox: id plus three String properties key, value and userID, with
 * ordinals 0 to 3 and ids 1 to 4, entity id 5, and the id getter and factory that opens
 * KVStringDaoCursor. getDbName returns the entity name, so both are "KVStringDao".
 */
package com.lornefen.kids.coloring.db;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.Property;

public final class KVStringDaoInfo implements EntityInfo<KVStringDao> {

    public static final CursorFactory<KVStringDao> cursorFactory = new KVStringDaoCursor.Factory();

    public static final IdGetter idGetter = new IdGetter();

    /**
     * Field initialisers run before the static block, so instance is ready when each Property is
     * built against it.
     */
    public static final KVStringDaoInfo instance = new KVStringDaoInfo();

    public static final Property<KVStringDao> keyProperty;
    public static final Property<KVStringDao> valueProperty;
    public static final Property<KVStringDao> userIdProperty;
    public static final Property[] allProperties;

    static {
        Property<KVStringDao> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
        keyProperty = new Property<>(instance, 1, 2, String.class, "key");
        // The String type here matches the cursor putting value in a string slot instead of a
        // numeric one.
        valueProperty = new Property<>(instance, 2, 3, String.class, "value");
        userIdProperty = new Property<>(instance, 3, 4, String.class, "userID");
        allProperties = new Property[]{idProperty, keyProperty, valueProperty, userIdProperty};
    }

    @Override
    public Property[] getAllProperties()
    {
        return allProperties;
    }

    @Override
    public String getEntityName()
    {
        return "KVStringDao";
    }

    @Override
    public Class<KVStringDao> getEntityClass()
    {
        return KVStringDao.class;
    }

    @Override
    public CursorFactory<KVStringDao> getCursorFactory()
    {
        return cursorFactory;
    }

    public static final class IdGetter implements io.objectbox.internal.IdGetter<KVStringDao> {
        @Override
        public long getId(KVStringDao entity) {
            return entity.getId();
        }
    }

    @Override
    public io.objectbox.internal.IdGetter<KVStringDao> getIdGetter() {
        return idGetter;
    }

    @Override
    public String getDbName() {
        return getEntityName();
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    @Override
    public Property<KVStringDao> getIdProperty() {
        // Assumes the id property stays first in allProperties.
        return allProperties[0];
    }
}
