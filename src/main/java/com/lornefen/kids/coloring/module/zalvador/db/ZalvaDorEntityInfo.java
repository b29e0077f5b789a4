package com.lornefen.kids.coloring.module.zalvador.db;

import java.util.List;

import sd.c_2;
import sd.f_2;

import ud.a_2;
import ud.b_2;

/**
 * Describes ZalvaDorEntity: its name, class, cursor factory, id getter and property list.
 */
public final class ZalvaDorEntityInfo implements c_2<ZalvaDorEntity> {
    public static final f_2<ZalvaDorEntity> bannerUrlProperty;
    public static final f_2<ZalvaDorEntity> discountProperty;
    public static final f_2<ZalvaDorEntity> drawingListProperty;
    public static final f_2<ZalvaDorEntity> drawingNumProperty;
    public static final f_2<ZalvaDorEntity> instructionProperty;
    public static final f_2<ZalvaDorEntity> nameProperty;
    public static final f_2<ZalvaDorEntity> priceProperty;
    public static final f_2<ZalvaDorEntity> skuIdProperty;
    public static final f_2<ZalvaDorEntity> themeColorProperty;
    public static final f_2<ZalvaDorEntity> typeProperty;
    public static final f_2<ZalvaDorEntity> uidProperty;
    public static final ZalvaDorEntityIdGetter idGetter;
    public static final Class<ZalvaDorEntity> entityClass = ZalvaDorEntity.class;
    public static final a_2<ZalvaDorEntity> cursorFactory;
    public static final ZalvaDorEntityInfo instance;
    static {
        // Order matters here. cursorFactory, idGetter and instance are assigned before the
        // properties, because every f_2 below takes instance.
        cursorFactory = new ZalvaDorEntityCursor.Factory();
        idGetter = new ZalvaDorEntityInfo.ZalvaDorEntityIdGetter();
        instance = new ZalvaDorEntityInfo();
        // The second argument is the position in allProperties (0 to 11). The third is the column
        // id that ZalvaDorEntityCursor writes to. Only id uses the longer constructor.
        f_2<ZalvaDorEntity> idProperty = new f_2<>(instance, 0, 1, long.class, "id", true, "id");
        uidProperty = new f_2<>(instance, 1, 2, String.class, "uid");
        priceProperty = new f_2<>(instance, 2, 3, int.class, "price");
        // Position 3 but column 12. The cursor's skuIdColumn must stay 12 to match.
        skuIdProperty = new f_2<>(instance, 3, 12, String.class, "skuId");
        discountProperty = new f_2<>(instance, 4, 4, int.class, "discount");
        typeProperty = new f_2<>(instance, 5, 5, String.class, "type");
        themeColorProperty = new f_2<>(instance, 6, 6, String.class, "themeColor");
        nameProperty = new f_2<>(instance, 7, 7, String.class, "name");
        instructionProperty = new f_2<>(instance, 8, 8, String.class, "instruction");
        bannerUrlProperty = new f_2<>(instance, 9, 9, String.class, "bannerUrl");
        drawingNumProperty = new f_2<>(instance, 10, 10, int.class, "drawingNum");
        drawingListProperty = new f_2<>(instance, 11, 11, List.class, "drawingList");
        // The array order must follow the position arguments above, from id at 0 through
        // drawingList at 11.
        allProperties = new f_2[]{idProperty, uidProperty, priceProperty, skuIdProperty, discountProperty,
                typeProperty, themeColorProperty, nameProperty, instructionProperty, bannerUrlProperty,
                drawingNumProperty, drawingListProperty};
    }
    public ZalvaDorEntityInfo() {
    }
    @Override
    public String l() {
        return "ZalvaDorEntity";
    }
    @Override
    public Class<ZalvaDorEntity> y() {
        return entityClass;
    }
    @Override
    public a_2<ZalvaDorEntity> m() {
        return cursorFactory;
    }
    @Override
    public b_2<ZalvaDorEntity> n() {
        return idGetter;
    }
    @Override
    public f_2[] v() {
        return allProperties;
    }
    /** Holds references to all properties of ZalvaDorEntity. */
    public static final f_2[] allProperties;

    public static final class ZalvaDorEntityIdGetter implements b_2<ZalvaDorEntity> {
    }
}
