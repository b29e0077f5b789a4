/*
 * Describes the ColorRecord entity to ObjectBox: one static Property per stored field, the
 * entity's name and number, the cursor factory used for reading and writing, and an IdGetter that
 * reads an entity's id. Static fields initialise in text order, so the singleton instance comes
 * first and every Property can be handed it. The static block then builds __ALL_PROPERTIES in the
 * order of each Property's first constructor number, and getIdProperty depends on that order by
 * reading slot 8.
 */
package com.lornefen.kids.coloring.db.record;

import com.lornefen.kids.coloring.db.convert.IntList2StringConverter;
import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class ColorRecordInfo implements EntityInfo<ColorRecord> {

    /**
     * Must stay above the Property fields, because each Property constructor receives it; if it
     * were declared below them, they would be built with a null instance.
     */
    public static final ColorRecordInfo instance = new ColorRecordInfo();

    /**
     * The first number is this property's position in __ALL_PROPERTIES; dataId takes slot 0 and
     * each later field takes the next slot, except 8.
     */
    public static final Property<ColorRecord> dataIdProperty = new Property<>(instance, 0, 1, String.class, "dataId");
    public static final Property<ColorRecord> userIdProperty = new Property<>(instance, 1, 2, String.class, "userId");
    public static final Property<ColorRecord> platformProperty = new Property<>(instance, 2, 3, int.class, "platform");
    public static final Property<ColorRecord> versionCodeProperty = new Property<>(instance, 3, 4, int.class, "versionCode");
    public static final Property<ColorRecord> createTimeProperty = new Property<>(instance, 4, 5, long.class, "createTime");
    public static final Property<ColorRecord> updateTimeProperty = new Property<>(instance, 5, 6, long.class, "updateTime");
    public static final Property<ColorRecord> isSyncProperty = new Property<>(instance, 6, 7, boolean.class, "isSync");
    public static final Property<ColorRecord> syncTimestampProperty = new Property<>(instance, 7, 8, long.class, "syncTimestamp");
    /**
     * The first number jumps from 7 to 9 because slot 8 is taken by the id property, which the
     * static block builds rather than exposing as a field.
     */
    public static final Property<ColorRecord> coloringIdProperty = new Property<>(instance, 9, 10, String.class, "coloringId");
    public static final Property<ColorRecord> areaCountProperty = new Property<>(instance, 10, 11, int.class, "areaCount");
    public static final Property<ColorRecord> usePropTimesProperty = new Property<>(instance, 11, 12, int.class, "usePropTimes");
    public static final Property<ColorRecord> useMagicTimesProperty = new Property<>(instance, 12, 13, int.class, "useMagicTimes");
    /**
     * recordList is stored as a String column, and the extra arguments name
     * IntList2StringConverter and List.class, so the entity holds a List that is turned into that
     * String and back.
     */
    public static final Property<ColorRecord> recordListProperty = new Property<>(instance, 13, 14, String.class, "recordList", false, "recordList", IntList2StringConverter.class, List.class);
    public static final Property<ColorRecord> fillingTimeProperty = new Property<>(instance, 14, 15, long.class, "fillingTime");
    public static final Property<ColorRecord> isDeleteProperty = new Property<>(instance, 15, 16, boolean.class, "isDelete");

    @Override
    public String getEntityName() {
        return "ColorRecord";
    }

    @Override
    public CursorFactory<ColorRecord> getCursorFactory() {
        return cursorFactory;
    }


    @Override
    public IdGetter<ColorRecord> getIdGetter() {
        return factory;
    }

    /**
     * Holds 16 entries, numbered 0 for dataId through 15 for isDelete; a new field needs the next
     * first number and must go at that index.
     */
    public final static Property[] __ALL_PROPERTIES;

    static {
        // The id property is only reachable through the property list
        Property<ColorRecord> idProperty = new Property<>(instance, 8, 9, long.class, "id", true, "id");
        __ALL_PROPERTIES = new Property[]{dataIdProperty, userIdProperty, platformProperty, versionCodeProperty, createTimeProperty, updateTimeProperty, isSyncProperty, syncTimestampProperty, idProperty, coloringIdProperty, areaCountProperty, usePropTimesProperty, useMagicTimesProperty, recordListProperty, fillingTimeProperty, isDeleteProperty};
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public final static Class<ColorRecord> __ENTITY_CLASS = ColorRecord.class;
    @Override
    public Class<ColorRecord> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Both fields are set after instance exists, but getCursorFactory and getIdGetter read them on
     * every call, so they return the set values once class initialisation has finished.
     */
    public static final CursorFactory<ColorRecord> cursorFactory = new ColorRecordCursor.ColorRecordCursorFactory();
    public static final ColorRecordFactory factory = new ColorRecordFactory();

    // Reads the id of a ColorRecord entity.
    public static final class ColorRecordFactory implements IdGetter<ColorRecord> {

        public long getId(ColorRecord entity) {
            return entity.getId();
        }

    }

    @Override
    public String getDbName() {
        // The database name is the entity name, "ColorRecord".
        return getEntityName();
    }

    @Override
    public int getEntityId() {
        // Fixed entity number; each of the five Info classes shown returns a different value, from
        // 7 to 11.
        return 7;
    }

    @Override
    public Property<ColorRecord> getIdProperty() {
        // Correct only while id stays at index 8; moving entries in __ALL_PROPERTIES would return
        // another property as the id.
        return __ALL_PROPERTIES[8];
    }
}
