/*
 * Describes the ColoringEntity entity to ObjectBox: its name, class, id getter, cursor factory and
 * eighteen properties including the id. ColoringEntityCursor reads its property ids from the
 * static Property fields here, so both classes depend on the same numbers. The static block
 * creates entityInfo first, because each Property is built with it as its owner. It then builds
 * the properties and collects them in ordinal order.
 */
package com.lornefen.kids.coloring.module.fillcolor.dao;

import com.lornefen.kids.coloring.db.convert.LabelMapConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 涂色实体元数据
 */
public final class ColoringEntityEntityInfo implements EntityInfo<ColoringEntity> {

    public static final Class<ColoringEntity> entityClass;
    /**
     * Field initializers run before the static block, so cursorFactory and idGetter already exist
     * when entityInfo is built.
     */
    public static final CursorFactory<ColoringEntity> cursorFactory = new ColoringEntityCursor.Factory();
    public static final ColoringEntityIdGetter idGetter = new ColoringEntityIdGetter();
    public static final ColoringEntityEntityInfo entityInfo;
    public static final Property<ColoringEntity> difficultyProperty, drawingPriceUnitProperty,
            labelMapProperty, nameProperty, descriptionProperty, priceProperty, resTypeProperty, thumbnailFileProperty,
            finishFileProperty, gifFileProperty, coloringIdProperty, unlockModeListProperty, zipFileProperty,
            zipEncryptProperty, authorProperty, widthProperty, heightProperty;
    public static final Property[] allProperties;

    static {
        entityClass = ColoringEntity.class;
        entityInfo = new ColoringEntityEntityInfo();
        Property<ColoringEntity> id = new Property<>(entityInfo, 0, 1, long.class, "id", true,
                "id");
        difficultyProperty = new Property<>(entityInfo, 1, 2, int.class, "difficulty");
        drawingPriceUnitProperty = new Property<>(entityInfo, 2, 3, String.class, "drawingPriceUnit");
        // The labelMap property is stored as a String and names LabelMapConverter and LabelMap as
        // its converter and entity type. This matches the conversion done in the cursor's put.
        labelMapProperty = new Property<>(entityInfo, 3, 4, String.class, "labelMap", false,
                "labelMap", LabelMapConverter.class,
                LabelMap.class);
        nameProperty = new Property<>(entityInfo, 4, 5, String.class, "name");
        // Ordinal and id differ here: ordinal 5 is its place in allProperties, while id 18 is the
        // value the cursor writes with.
        descriptionProperty = new Property<>(entityInfo, 5, 18, String.class, "description");
        priceProperty = new Property<>(entityInfo, 6, 6, int.class, "price");
        resTypeProperty = new Property<>(entityInfo, 7, 7, String.class, "resType");
        thumbnailFileProperty = new Property<>(entityInfo, 8, 8, String.class, "thumbnailFile");
        finishFileProperty = new Property<>(entityInfo, 9, 9, String.class, "finishFile");
        gifFileProperty = new Property<>(entityInfo, 10, 10, String.class, "gifFile");
        coloringIdProperty = new Property<>(entityInfo, 11, 11, String.class, "coloringId");
        // A String[] property is written with collectStringArray in the cursor rather than through
        // a scalar slot.
        unlockModeListProperty = new Property<>(entityInfo, 12, 12, String[].class, "unlockModeList");
        zipFileProperty = new Property<>(entityInfo, 13, 13, String.class, "zipFile");
        zipEncryptProperty = new Property<>(entityInfo, 14, 14, boolean.class, "zipEncrypt");
        authorProperty = new Property<>(entityInfo, 15, 15, String.class, "author");
        // The boxed Integer type lets width and height be null, and the cursor handles a null by
        // skipping that slot.
        widthProperty = new Property<>(entityInfo, 16, 16, Integer.class, "width");
        heightProperty = new Property<>(entityInfo, 17, 17, Integer.class, "height");
        // Each property's position in this array must equal its ordinal, with the id at index 0
        // for getIdProperty.
        allProperties = new Property[]{id, difficultyProperty, drawingPriceUnitProperty, labelMapProperty,
                nameProperty, descriptionProperty, priceProperty, resTypeProperty, thumbnailFileProperty,
                finishFileProperty, gifFileProperty, coloringIdProperty, unlockModeListProperty, zipFileProperty,
                zipEncryptProperty, authorProperty, widthProperty, heightProperty};
    }


    // 实体名称
    @Override
    public String getEntityName() {
        return "ColoringEntity";
    }

    @Override
    public Class<ColoringEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public IdGetter<ColoringEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<ColoringEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public Property[] getAllProperties() {
        return allProperties;
    }

    public final static class ColoringEntityIdGetter implements IdGetter<ColoringEntity> {
        @Override
        public long getId(ColoringEntity object) {
            return object.getId();
        }
    }

    @Override
    public String getDbName() {
        // The database name is the same as the entity name, ColoringEntity.
        return getEntityName();
    }

    @Override
    public int getEntityId() {
        return 12;
    }

    @Override
    public Property<ColoringEntity> getIdProperty() {
        return allProperties[0];
    }
}
