package com.lornefen.kids.coloring.db.record;

import com.lornefen.kids.coloring.db.convert.IntList2StringConverter;
import sd.c_2;
import sd.f_2;
import ud.a_2;
import ud.b_2;

import java.util.List;

public final class ColorRecordInfo implements c_2<ColorRecord> {

    /**
     * Created before every property field because each property constructor takes this instance;
     * static fields start in text order, so moving it lower would hand the properties null.
     */
    public static final ColorRecordInfo instance = new ColorRecordInfo();

    /**
     * Each property's first number is its position in __ALL_PROPERTIES. id takes 8, so the fields
     * after syncTimestamp start at 9.
     */
    public static final f_2<ColorRecord> dataIdProperty = new f_2<>(instance, 0, 1, String.class, "dataId");
    public static final f_2<ColorRecord> userIdProperty = new f_2<>(instance, 1, 2, String.class, "userId");
    public static final f_2<ColorRecord> platformProperty = new f_2<>(instance, 2, 3, int.class, "platform");
    public static final f_2<ColorRecord> versionCodeProperty = new f_2<>(instance, 3, 4, int.class, "versionCode");
    public static final f_2<ColorRecord> createTimeProperty = new f_2<>(instance, 4, 5, long.class, "createTime");
    public static final f_2<ColorRecord> updateTimeProperty = new f_2<>(instance, 5, 6, long.class, "updateTime");
    public static final f_2<ColorRecord> isSyncProperty = new f_2<>(instance, 6, 7, boolean.class, "isSync");
    public static final f_2<ColorRecord> syncTimestampProperty = new f_2<>(instance, 7, 8, long.class, "syncTimestamp");
    public static final f_2<ColorRecord> coloringIdProperty = new f_2<>(instance, 9, 10, String.class, "coloringId");
    public static final f_2<ColorRecord> areaCountProperty = new f_2<>(instance, 10, 11, int.class, "areaCount");
    public static final f_2<ColorRecord> usePropTimesProperty = new f_2<>(instance, 11, 12, int.class, "usePropTimes");
    public static final f_2<ColorRecord> useMagicTimesProperty = new f_2<>(instance, 12, 13, int.class, "useMagicTimes");
    /**
     * This is the only property given a converter. It is declared String.class, with List.class
     * and IntList2StringConverter passed alongside it.
     */
    public static final f_2<ColorRecord> recordListProperty = new f_2<>(instance, 13, 14, String.class, "recordList", false, "recordList", IntList2StringConverter.class, List.class);
    public static final f_2<ColorRecord> fillingTimeProperty = new f_2<>(instance, 14, 15, long.class, "fillingTime");
    public static final f_2<ColorRecord> isDeleteProperty = new f_2<>(instance, 15, 16, boolean.class, "isDelete");

    @Override
    public String l() {
        return "ColorRecord";
    }

    @Override
    public a_2<ColorRecord> m() {
        return cursorFactory;
    }


    @Override
    public b_2<ColorRecord> n() {
        return factory;
    }

    /**
     * Assigned in the static block below, which has to follow every property field it reads.
     */
    public final static f_2[] __ALL_PROPERTIES;

    static {
        // The id property is only reachable through the property list
        f_2<ColorRecord> idProperty = new f_2<>(instance, 8, 9, long.class, "id", true, "id");
        // The entries run in order of the first constructor number, 0 through 15. Adding a
        // property means keeping that position and number equal.
        __ALL_PROPERTIES = new f_2[]{dataIdProperty, userIdProperty, platformProperty, versionCodeProperty, createTimeProperty, updateTimeProperty, isSyncProperty, syncTimestampProperty, idProperty, coloringIdProperty, areaCountProperty, usePropTimesProperty, useMagicTimesProperty, recordListProperty, fillingTimeProperty, isDeleteProperty};
    }

    @Override
    public f_2[] v() {
        return __ALL_PROPERTIES;
    }

    public final static Class<ColorRecord> __ENTITY_CLASS = ColorRecord.class;
    @Override
    public Class<ColorRecord> y() {
        return __ENTITY_CLASS;
    }

    /**
     * Declared after the static block, which is fine because m() and n() only read them once class
     * initialization has finished.
     */
    public static final a_2<ColorRecord> cursorFactory = new ColorRecordCursor.ColorRecordCursorFactory();
    public static final ColorRecordFactory factory = new ColorRecordFactory();

    // Reads the id of a ColorRecord entity.
    public static final class ColorRecordFactory implements b_2<ColorRecord> {

        /**
         * Passing a null entity throws NullPointerException here.
         */
        public long getId(ColorRecord entity) {
            return entity.getId();
        }

    }
}
