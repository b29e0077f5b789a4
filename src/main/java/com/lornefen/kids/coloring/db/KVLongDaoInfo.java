/*
 * Gives ObjectBox the layout of KVLongDao: id, key, a long value and userID, with ordinals 0 to 3
 * and ids 1 to 4, entity id 4, its name doubling as database name, and the id getter and cursor
 * factory. KVLongDaoCursor reads this class's property fields in its own static block, so this
 * class's static block has run by then.
 */
package com.lornefen.kids.coloring.db;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.Property;

public final class KVLongDaoInfo implements EntityInfo<KVLongDao> {

    public static final CursorFactory<KVLongDao> cursorFactory = new KVLongDaoCursor.Factory();

    public static final IdGetter idGetter = new IdGetter();

    /**
     * Created before the static block runs, which needs it to build every Property.
     */
    public static final KVLongDaoInfo instance = new KVLongDaoInfo();

    public static final Property<KVLongDao> keyProperty;
    public static final Property<KVLongDao> valueProperty;
    public static final Property<KVLongDao> userIdProperty;
    public static final Property[] allProperties;

    static {
        // The true flag and trailing name mark this as the id property; getIdProperty finds it at
        // index 0.
        Property<KVLongDao> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
        keyProperty = new Property<>(instance, 1, 2, String.class, "key");
        valueProperty = new Property<>(instance, 2, 3, long.class, "value");
        userIdProperty = new Property<>(instance, 3, 4, String.class, "userID");
        // Array order equals each property's ordinal.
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
        return "KVLongDao";
    }

    @Override
    public Class<KVLongDao> getEntityClass()
    {
        return KVLongDao.class;
    }

    @Override
    public CursorFactory<KVLongDao> getCursorFactory()
    {
        return cursorFactory;
    }

    public static final class IdGetter implements io.objectbox.internal.IdGetter<KVLongDao> {
        @Override
        public long getId(KVLongDao entity) {
            return entity.getId();
        }
    }

    @Override
    public io.objectbox.internal.IdGetter<KVLongDao> getIdGetter() {
        return idGetter;
    }

    @Override
    public String getDbName() {
        return getEntityName();
    }

    @Override
    public int getEntityId() {
        return 4;
    }

    @Override
    public Property<KVLongDao> getIdProperty() {
        return allProperties[0];
    }
}
