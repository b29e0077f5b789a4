/*
 * Describes KVIntDao to ObjectBox: four properties with ordinals 0 to 3 and ids 1 to 4, entity id
 * 3, the entity name also returned as the database name, plus the id getter and the factory for
 * KVIntDaoCursor. The cursor's ids for key, value and userID must keep matching the ids given
 * here.
 */
package com.lornefen.kids.coloring.db;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.Property;

public final class KVIntDaoInfo implements EntityInfo<KVIntDao> {

    public static final CursorFactory<KVIntDao> cursorFactory = new KVIntDaoCursor.Factory();

    public static final IdGetter idGetter = new IdGetter();

    /**
     * Declared ahead of the static block because each Property there is built against it.
     */
    public static final KVIntDaoInfo instance = new KVIntDaoInfo();

    public static final Property<KVIntDao> keyProperty;
    public static final Property<KVIntDao> valueProperty;
    public static final Property<KVIntDao> userIdProperty;
    public static final Property[] allProperties;

    static {
        // The ordinal, the second argument, is the property's position in allProperties; the third
        // is its id.
        Property<KVIntDao> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
        keyProperty = new Property<>(instance, 1, 2, String.class, "key");
        valueProperty = new Property<>(instance, 2, 3, int.class, "value");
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
        return "KVIntDao";
    }

    @Override
    public Class<KVIntDao> getEntityClass()
    {
        return KVIntDao.class;
    }

    @Override
    public CursorFactory<KVIntDao> getCursorFactory()
    {
        return cursorFactory;
    }

    public static final class IdGetter implements io.objectbox.internal.IdGetter<KVIntDao> {
        @Override
        public long getId(KVIntDao entity) {
            return entity.getId();
        }
    }

    @Override
    public io.objectbox.internal.IdGetter<KVIntDao> getIdGetter() {
        return idGetter;
    }

    @Override
    public String getDbName() {
        return getEntityName();
    }

    @Override
    public int getEntityId() {
        // Each of the five info classes here returns its own entity id, 1 through 5.
        return 3;
    }

    @Override
    public Property<KVIntDao> getIdProperty() {
        return allProperties[0];
    }
}
