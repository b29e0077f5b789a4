/*
 * Tells ObjectBox the layout of KVFloatDao: id, key, a float value and userID with ordinals 0 to 3
 * and ids 1 to 4, entity id 2, and the getter and factory it uses to read ids and open
 * KVFloatDaoCursor. The name returned by getEntityName doubles as the database name.
 */
package com.lornefen.kids.coloring.db;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.Property;

public final class KVFloatDaoInfo implements EntityInfo<KVFloatDao> {

    public static final CursorFactory<KVFloatDao> cursorFactory = new KVFloatDaoCursor.Factory();

    public static final IdGetter idGetter = new IdGetter();

    /**
     * Static fields initialise top to bottom, so instance exists before the static block builds
     * each Property against it.
     */
    public static final KVFloatDaoInfo instance = new KVFloatDaoInfo();

    public static final Property<KVFloatDao> keyProperty;
    public static final Property<KVFloatDao> valueProperty;
    public static final Property<KVFloatDao> userIdProperty;
    public static final Property[] allProperties;

    static {
        Property<KVFloatDao> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
        keyProperty = new Property<>(instance, 1, 2, String.class, "key");
        // The float type here matches the float slot the cursor writes value into.
        valueProperty = new Property<>(instance, 2, 3, float.class, "value");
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
        return "KVFloatDao";
    }

    @Override
    public Class<KVFloatDao> getEntityClass()
    {
        return KVFloatDao.class;
    }

    @Override
    public CursorFactory<KVFloatDao> getCursorFactory()
    {
        return cursorFactory;
    }

    public static final class IdGetter implements io.objectbox.internal.IdGetter<KVFloatDao> {
        @Override
        public long getId(KVFloatDao entity) {
            return entity.getId();
        }
    }

    @Override
    public io.objectbox.internal.IdGetter<KVFloatDao> getIdGetter() {
        return idGetter;
    }

    @Override
    public String getDbName() {
        return getEntityName();
    }

    @Override
    public int getEntityId() {
        return 2;
    }

    @Override
    public Property<KVFloatDao> getIdProperty() {
        // Index 0 holds the id property, as built in the static block.
        return allProperties[0];
    }
}
