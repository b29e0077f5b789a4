/*
 * Writes ZalvaDorEntity objects into an ObjectBox store through the native collect calls, using
 * the column ids that ZalvaDorEntityInfo declares. put is the write path, making three calls in a
 * fixed order. The first sends the string list, the second sends four strings, and the last sends
 * the remaining strings and the three ints. That last call also takes the entity's id and returns
 * the id the store uses, which put copies back onto the entity.
 */
package com.lornefen.kids.coloring.module.zalvador.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor that writes ZalvaDorEntity rows. Each column constant must equal the third argument of the
 * matching property in ZalvaDorEntityInfo; skuId is 12, not 4, to match that table.
 */
public final class ZalvaDorEntityCursor extends Cursor<ZalvaDorEntity> {
    public final static ZalvaDorEntityInfo.ZalvaDorEntityIdGetter idGetter = ZalvaDorEntityInfo.idGetter;
    public final static int uidColumn = 2;
    public final static int priceColumn = 3;
    public final static int skuIdColumn = 12;
    public final static int discountColumn = 4;
    public final static int typeColumn = 5;
    public final static int themeColorColumn = 6;
    public final static int nameColumn = 7;
    public final static int instructionColumn = 8;
    public final static int bannerUrlColumn = 9;
    public final static int drawingNumColumn = 10;
    public final static int drawingListColumn = 11;
    public ZalvaDorEntityCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, ZalvaDorEntityInfo.instance, boxStore);
    }

    @Override public final long getId(ZalvaDorEntity entity) {
        return entity.getId();
    }

    @Override
    public final long put(ZalvaDorEntity entity) {
        List<String> drawingList = entity.getDrawingList();
        // A column id of 0 tells the native call to skip that slot, so a null field is left unset
        // instead of being written.
        int i = drawingList != null ? drawingListColumn : 0;
        // Flag 1 marks the first collect call for this object. The flag 2 on the last call below
        // completes the write.
        collectStringList(this.cursor, 0, 1, i, drawingList);
        String uid = entity.getUid();
        int i2 = uid != null ? uidColumn : 0;
        String skuId = entity.getSkuId();
        int i3 = skuId != null ? skuIdColumn : 0;
        String type = entity.getType();
        int i4 = type != null ? typeColumn : 0;
        String themeColor = entity.getThemeColor();
        collect400000(this.cursor, 0, 0, i2, uid, i3, skuId, i4, type, themeColor != null ? themeColorColumn : 0, themeColor);
        String name = entity.getName();
        int i5 = name != null ? nameColumn : 0;
        String instruction = entity.getInstruction();
        int i6 = instruction != null ? instructionColumn : 0;
        String bannerUrl = entity.getBannerUrl();
        // price, discount and drawingNum are always written, because ints cannot be null. The zero
        // ids and values at the end fill slots this entity does not use.
        long collect313311 = collect313311(this.cursor, entity.getId(), 2, i5, name, i6, instruction, bannerUrl != null ? bannerUrlColumn : 0, bannerUrl, 0, null, priceColumn, entity.getPrice(), discountColumn, entity.getDiscount(), drawingNumColumn, entity.getDrawingNum(), 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // Writing the returned id back means the next put of the same object targets the same row.
        entity.setId(collect313311);
        return collect313311;
    }

    /**
     * Instances come from ZalvaDorEntityInfo.cursorFactory.
     */
    public static final class Factory implements CursorFactory<ZalvaDorEntity> {
        @Override public Cursor<ZalvaDorEntity> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new ZalvaDorEntityCursor(transaction, cursorHandle, boxStore);
        }
    }
}
