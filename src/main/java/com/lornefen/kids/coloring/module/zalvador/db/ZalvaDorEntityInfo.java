/*
 * Holds the ObjectBox metadata for ZalvaDorEntity as statics built once in the static block. These
 * are the factory that creates ZalvaDorEntityCursor, the id getter, and twelve Property
 * descriptors whose column ids the cursor writes to. The instance methods only return these
 * statics, so every ZalvaDorEntityInfo object reports the same data. getIdProperty depends on id
 * staying first in allProperties.
 */
package com.lornefen.kids.coloring.module.zalvador.db;

import java.util.List;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes ZalvaDorEntity: its name, class, cursor factory, id getter and property list.
 */
public final class ZalvaDorEntityInfo implements EntityInfo<ZalvaDorEntity> {
    public static final Property<ZalvaDorEntity> bannerUrlProperty;
    public static final Property<ZalvaDorEntity> discountProperty;
    public static final Property<ZalvaDorEntity> drawingListProperty;
    public static final Property<ZalvaDorEntity> drawingNumProperty;
    public static final Property<ZalvaDorEntity> instructionProperty;
    public static final Property<ZalvaDorEntity> nameProperty;
    public static final Property<ZalvaDorEntity> priceProperty;
    public static final Property<ZalvaDorEntity> skuIdProperty;
    public static final Property<ZalvaDorEntity> themeColorProperty;
    public static final Property<ZalvaDorEntity> typeProperty;
    public static final Property<ZalvaDorEntity> uidProperty;
    public static final ZalvaDorEntityIdGetter idGetter;
    public static final Class<ZalvaDorEntity> entityClass = ZalvaDorEntity.class;
    public static final CursorFactory<ZalvaDorEntity> cursorFactory;
    /**
     * Shared by every Property below and passed by ZalvaDorEntityCursor's constructor to its base
     * class.
     */
    public static final ZalvaDorEntityInfo instance;
    static {
        // Order matters here. cursorFactory, idGetter and instance are assigned before the
        // properties, because every Property below takes instance.
        cursorFactory = new ZalvaDorEntityCursor.Factory();
        idGetter = new ZalvaDorEntityInfo.ZalvaDorEntityIdGetter();
        instance = new ZalvaDorEntityInfo();
        // The second argument is the position in allProperties (0 to 11). The third is the column
        // id that ZalvaDorEntityCursor writes to. Only id uses the longer constructor.
        Property<ZalvaDorEntity> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
        uidProperty = new Property<>(instance, 1, 2, String.class, "uid");
        priceProperty = new Property<>(instance, 2, 3, int.class, "price");
        // Keeps position 3 in the list but uses column id 12, the value
        // ZalvaDorEntityCursor.skuIdColumn must equal.
        skuIdProperty = new Property<>(instance, 3, 12, String.class, "skuId");
        discountProperty = new Property<>(instance, 4, 4, int.class, "discount");
        typeProperty = new Property<>(instance, 5, 5, String.class, "type");
        themeColorProperty = new Property<>(instance, 6, 6, String.class, "themeColor");
        nameProperty = new Property<>(instance, 7, 7, String.class, "name");
        instructionProperty = new Property<>(instance, 8, 8, String.class, "instruction");
        bannerUrlProperty = new Property<>(instance, 9, 9, String.class, "bannerUrl");
        drawingNumProperty = new Property<>(instance, 10, 10, int.class, "drawingNum");
        // Declared with the raw List type. The cursor writes it with collectStringList, so its
        // elements are strings.
        drawingListProperty = new Property<>(instance, 11, 11, List.class, "drawingList");
        // Array order must follow the position arguments above; for example, skuIdProperty sits at
        // index 3. getIdProperty reads index 0.
        allProperties = new Property[]{idProperty, uidProperty, priceProperty, skuIdProperty, discountProperty,
                typeProperty, themeColorProperty, nameProperty, instructionProperty, bannerUrlProperty,
                drawingNumProperty, drawingListProperty};
    }
    /**
     * The static block calls this once to build instance. All state is static, so any other
     * instance behaves the same.
     */
    public ZalvaDorEntityInfo() {
    }
    @Override
    public String getEntityName() {
        // Also returned as the database name by getDbName.
        return "ZalvaDorEntity";
    }
    @Override
    public Class<ZalvaDorEntity> getEntityClass() {
        return entityClass;
    }
    @Override
    public CursorFactory<ZalvaDorEntity> getCursorFactory() {
        return cursorFactory;
    }
    @Override
    public IdGetter<ZalvaDorEntity> getIdGetter() {
        return idGetter;
    }
    @Override
    public Property[] getAllProperties() {
        return allProperties;
    }
    /** Holds references to all properties of ZalvaDorEntity. */
    public static final Property[] allProperties;

    /**
     * Same lookup as ZalvaDorEntityCursor.getId. The cursor's idGetter field holds the static
     * instance created here.
     */
    public static final class ZalvaDorEntityIdGetter implements IdGetter<ZalvaDorEntity> {
        @Override
        public long getId(ZalvaDorEntity entity) {
            return entity.getId();
        }
    }

    @Override
    public String getDbName() {
        return getEntityName();
    }

    @Override
    public int getEntityId() {
        // A constant. Nothing in this class derives it.
        return 15;
    }

    @Override
    public Property<ZalvaDorEntity> getIdProperty() {
        // Index 0 is idProperty, as set by the static block.
        return allProperties[0];
    }
}
