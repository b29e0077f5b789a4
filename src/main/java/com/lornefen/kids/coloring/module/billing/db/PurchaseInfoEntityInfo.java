/*
 * Describes the PurchaseInfo entity to ObjectBox: its name, class, id getter, cursor factory and
 * its five stored properties. The static block creates the single entityInfo before any Property,
 * because each Property takes it as its owner. The id property is placed first in allProperties so
 * that getIdProperty can return index 0.
 */
package com.lornefen.kids.coloring.module.billing.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PurchaseInfoEntityInfo implements EntityInfo<PurchaseInfo> {

    public final static CursorFactory<PurchaseInfo> cursorFactory = new PurchaseInfoCursor.Factory();
    public final static PurchaseInfoIdGetter idGetter = new PurchaseInfoIdGetter();
    public final static PurchaseInfoEntityInfo entityInfo;
    public final static Property<PurchaseInfo> userIdProperty, skuIdProperty, purchaseTokenProperty,
            isVerifyProperty;
    public final static Property[] allProperties;

    static {
        entityInfo = new PurchaseInfoEntityInfo();
        // The arguments are owner, ordinal, property id, Java type and name; true marks this as
        // the id property, and the last argument is its database name.
        Property<PurchaseInfo> id = new Property<>(entityInfo, 0, 1, long.class, "id", true,
                "id");
        userIdProperty = new Property<>(entityInfo, 1, 2, String.class, "userId");
        skuIdProperty = new Property<>(entityInfo, 2, 3, String.class, "skuId");
        purchaseTokenProperty = new Property<>(entityInfo, 3, 4, String.class, "purchaseToken");
        isVerifyProperty = new Property<>(entityInfo, 4, 5, boolean.class, "isVerify");
        // The array's order must follow the ordinals 0 to 4, because the id is read from position
        // 0.
        allProperties = new Property[]{id, userIdProperty, skuIdProperty, purchaseTokenProperty, isVerifyProperty};
    }


    // 实体名称
    @Override
    public String getEntityName() {
        return "PurchaseInfo";
    }

    @Override
    public Class<PurchaseInfo> getEntityClass() {
        return PurchaseInfo.class;
    }

    @Override
    public IdGetter<PurchaseInfo> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<PurchaseInfo> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public Property[] getAllProperties() {
        return allProperties;
    }

    public final static class PurchaseInfoIdGetter implements IdGetter<PurchaseInfo> {
        @Override
        public long getId(PurchaseInfo object) {
            return object.getId();
        }
    }

    @Override
    public String getDbName() {
        // The stored name is the same as the entity name, PurchaseInfo.
        return getEntityName();
    }

    @Override
    public int getEntityId() {
        return 13;
    }

    @Override
    public Property<PurchaseInfo> getIdProperty() {
        return allProperties[0];
    }
}
