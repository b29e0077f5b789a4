/*
 * Serializes ColoringEntity objects into an ObjectBox store. The entity has more fields than one
 * native collect call can carry, so put splits the write into four calls in a fixed order. The
 * string array goes first, then two batches of four strings, then a call with the remaining
 * strings, numbers and flag, which completes the object and returns its id. The property ids come
 * from ColoringEntityEntityInfo. Each cursor holds its own LabelMapConverter, which turns the
 * LabelMap into the string that is stored.
 */
package com.lornefen.kids.coloring.module.fillcolor.dao;

import com.lornefen.kids.coloring.db.convert.LabelMapConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * 涂色实体数据库操做
 */
public final class ColoringEntityCursor extends Cursor<ColoringEntity> {
    // @formatter:off
    public static final class Factory implements CursorFactory<ColoringEntity> {
        @Override
        public Cursor<ColoringEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ColoringEntityCursor(tx, cursor, boxStore);
        }
    }
    // @formatter:on

    public static final ColoringEntityEntityInfo.ColoringEntityIdGetter ID_GETTER = ColoringEntityEntityInfo.idGetter;
    public static final int coloringIdPropId = ColoringEntityEntityInfo.coloringIdProperty.id;
    /**
     * descriptionIdPropId is 18, because description was declared with ordinal 5 but id 18; these
     * ids, not ordinals, are what the collect calls take.
     */
    public static final int nameIdPropId = ColoringEntityEntityInfo.nameProperty.id;
    public static final int descriptionIdPropId = ColoringEntityEntityInfo.descriptionProperty.id;
    public static final int thumbnailFileIdPropId = ColoringEntityEntityInfo.thumbnailFileProperty.id;
    public static final int zipFileIdPropId = ColoringEntityEntityInfo.zipFileProperty.id;
    public static final int labelMapIdPropId = ColoringEntityEntityInfo.labelMapProperty.id;
    public static final int gifFileIdPropId = ColoringEntityEntityInfo.gifFileProperty.id;
    public static final int finishFileIdPropId = ColoringEntityEntityInfo.finishFileProperty.id;
    public static final int authorIdPropId = ColoringEntityEntityInfo.authorProperty.id;
    public static final int zipEncryptIdPropId = ColoringEntityEntityInfo.zipEncryptProperty.id;
    public static final int unlockModeListIdPropId = ColoringEntityEntityInfo.unlockModeListProperty.id;
    public static final int drawingPriceUnitPropId = ColoringEntityEntityInfo.drawingPriceUnitProperty.id;
    public static final int widthPropId = ColoringEntityEntityInfo.widthProperty.id;
    public static final int heightPropId = ColoringEntityEntityInfo.heightProperty.id;
    public static final int resTypePropId = ColoringEntityEntityInfo.resTypeProperty.id;
    public static final int difficultyPropId = ColoringEntityEntityInfo.difficultyProperty.id;
    public static final int pricePropId = ColoringEntityEntityInfo.priceProperty.id;

    /**
     * This is an instance field, so one converter is created for each cursor.
     */
    public final LabelMapConverter labelMapConverter = new LabelMapConverter();

    public ColoringEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ColoringEntityEntityInfo.entityInfo, boxStore);
    }

    /**
     * 获取id
     *
     * @param coloringEntity 涂色实体
     * @return id
     */
    @Override
    public long getId(ColoringEntity coloringEntity) {
        return ID_GETTER.getId(coloringEntity);
    }

    /**
     * 保存到数据库
     *
     * @param coloringEntity 涂色实体
     * @return id
     */
    @Override
    public long put(ColoringEntity coloringEntity) {
        String[] unlockModeList = coloringEntity.getUnlockModeList();
        int __id_unlockModeList = unlockModeList != null ? unlockModeListIdPropId : 0;
        // This call opens the object with PUT_FLAG_FIRST and passes key 0, because the real id is
        // only given on the completing call. A null array gets id 0 and is skipped.
        collectStringArray(cursor, 0, PUT_FLAG_FIRST, __id_unlockModeList, unlockModeList);

        String drawingPriceUnit = coloringEntity.getDrawingPriceUnit();
        int __id_drawingPriceUnit = drawingPriceUnit != null ? drawingPriceUnitPropId : 0;

        LabelMap labelMap = coloringEntity.getLabelMap();
        int __id_LabelMap = labelMap != null ? labelMapIdPropId : 0;
        // The converter runs only for a non-null LabelMap, so it never receives null here; the
        // resulting string is written as the labelMap string property.
        String LabelMap = __id_LabelMap != 0 ? labelMapConverter.convertToDatabaseValue(labelMap) : null;

        String name = coloringEntity.getName();
        int __id_name = name != null ? nameIdPropId : 0;
        String description = coloringEntity.getDescription();
        int __id_description = description != null ? descriptionIdPropId : 0;
        // Flags 0 continue the object opened above without completing it. Both such calls must
        // stay between the opening call and the one that carries PUT_FLAG_COMPLETE.
        collect400000(cursor, 0, 0,
                __id_drawingPriceUnit, drawingPriceUnit, __id_LabelMap, LabelMap, __id_name, name, __id_description, description);

        String resType = coloringEntity.getResType();
        int __id_resType = resType != null ? resTypePropId : 0;
        String thumbnailFile = coloringEntity.getThumbnailFile();
        int __id_thumbnailFile = thumbnailFile != null ? thumbnailFileIdPropId : 0;
        String finishFile = coloringEntity.getFinishFile();
        int __id_finishFile = finishFile != null ? finishFileIdPropId : 0;
        String gifFile = coloringEntity.getGifFile();
        int __id_gifFile = gifFile != null ? gifFileIdPropId : 0;
        collect400000(cursor, 0, 0,
                __id_resType, resType, __id_thumbnailFile, thumbnailFile, __id_finishFile, finishFile, __id_gifFile, gifFile);

        String coloringId = coloringEntity.getColoringId();
        int __id_coloringId = coloringId != null ? coloringIdPropId : 0;
        String zipFile = coloringEntity.getZipFile();
        int __id_zipFile = zipFile != null ? zipFileIdPropId : 0;
        String author = coloringEntity.getAuthor();
        int __id_author = author != null ? authorIdPropId : 0;
        // width and height are boxed Integers, so below they are unboxed only when their id is
        // non-zero; unboxing a null Integer would throw NullPointerException.
        Integer width = coloringEntity.getWidth();
        int __id_width = width != null ? widthPropId : 0;
        Integer height = coloringEntity.getHeight();
        int __id_height = height != null ? heightPropId : 0;
        // The slots map as follows: difficulty, price and width fill the three long slots, and
        // height and zipEncrypt fill two int slots. For example, a width of 800 is passed as 800L,
        // while a null height sends id 0 and value 0, so no height is written. zipEncrypt is
        // stored as 1 or 0.
        long id = collect313311(cursor, coloringEntity.getId(), PUT_FLAG_COMPLETE,
                __id_coloringId, coloringId, __id_zipFile, zipFile, __id_author, author, 0, null, difficultyPropId
                , coloringEntity.getDifficulty(), pricePropId, coloringEntity.getPrice(), __id_width,
                __id_width != 0 ? (long) width : 0, __id_height, __id_height != 0 ? (int) height : 0, zipEncryptIdPropId, coloringEntity.getZipEncrypt() ? 1 : 0, 0, 0, 0, 0, 0, 0);
        // The store's id is written back, so a later put of the same object updates it instead of
        // inserting a new one.
        coloringEntity.setId(id);
        return id;
    }
}
