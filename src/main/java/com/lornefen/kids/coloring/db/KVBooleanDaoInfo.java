/*
 * Tells ObjectBox how the KVBooleanDao entity is laid out: four properties with ordinal, id and
 * type, the entity name also used as database name, entity id 1, an id getter and the factory that
 * builds KVBooleanDaoCursor. The cursor reads keyProperty, valueProperty and userIdProperty and
 * writes them under the same ids 2 to 4.
 */
package com.lornefen.kids.coloring.db;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.Property;

public final class KVBooleanDaoInfo implements EntityInfo<KVBooleanDao> {

    public static final CursorFactory<KVBooleanDao> cursorFactory = new KVBooleanDaoCursor.Factory();

    public static final IdGetter idGetter = new IdGetter();

    /**
     * Must be assigned before the static block, since each Property below is built against it and
     * static initializers run in textual order.
     */
    public static final KVBooleanDaoInfo instance = new KVBooleanDaoInfo();

    public static final Property<KVBooleanDao> keyProperty;
    public static final Property<KVBooleanDao> valueProperty;
    public static final Property<KVBooleanDao> userIdProperty;
    public static final Property[] allProperties;

    static {
        // Arguments are entity info, ordinal (the index in allProperties), property id, type and
        // name; the id property also sets the id flag and its database name.
        Property<KVBooleanDao> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
        keyProperty = new Property<>(instance, 1, 2, String.class, "key");
        valueProperty = new Property<>(instance, 2, 3, boolean.class, "value");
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
        return "KVBooleanDao";
    }

    @Override
    public Class<KVBooleanDao> getEntityClass()
    {
        return KVBooleanDao.class;
    }

    @Override
    public CursorFactory<KVBooleanDao> getCursorFactory()
    {
        return cursorFactory;
    }

    public static final class IdGetter implements io.objectbox.internal.IdGetter<KVBooleanDao> {
        @Override
        public long getId(KVBooleanDao entity) {
            return entity.getId();
        }
    }

    @Override
    public io.objectbox.internal.IdGetter<KVBooleanDao> getIdGetter() {
        return idGetter;
    }

    @Override
    public String getDbName() {
        return getEntityName();
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public Property<KVBooleanDao> getIdProperty() {
        // Relies on the id property staying first in allProperties.
        return allProperties[0];
    }
}
