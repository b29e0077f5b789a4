/*
 * Writes PurchaseInfo objects into an ObjectBox store, using the property ids held by
 * PurchaseInfoEntityInfo. The nested Factory lets the store create a cursor for a transaction. put
 * packs the three strings and the verify flag into one native collect call and copies the returned
 * id back onto the object.
 */
package com.lornefen.kids.coloring.module.billing.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * 支付信息数据库操做
 */
public final class PurchaseInfoCursor extends Cursor<PurchaseInfo> {
    // @formatter:off
    public static final class Factory implements CursorFactory<PurchaseInfo> {
        @Override
        public Cursor<PurchaseInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PurchaseInfoCursor(tx, cursor, boxStore);
        }
    }
    // @formatter:on

    public static final PurchaseInfoEntityInfo.PurchaseInfoIdGetter ID_GETTER = PurchaseInfoEntityInfo.idGetter;
    /**
     * These are property ids, not ordinals, and the collect calls expect ids; here each id is one
     * more than the property's ordinal, for example userId has ordinal 1 and id 2.
     */
    public static final int userIdPropId = PurchaseInfoEntityInfo.userIdProperty.id;
    public static final int skuIdPropId = PurchaseInfoEntityInfo.skuIdProperty.id;
    public static final int purchaseTokenPropId = PurchaseInfoEntityInfo.purchaseTokenProperty.id;

    public static final int isVerifyPropId = PurchaseInfoEntityInfo.isVerifyProperty.id;

    public PurchaseInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PurchaseInfoEntityInfo.entityInfo, boxStore);
    }

    /**
     * 获取id
     *
     * @param purchaseInfo 支付信息
     * @return id
     */
    @Override
    public long getId(PurchaseInfo purchaseInfo) {
        return ID_GETTER.getId(purchaseInfo);
    }

    /**
     * 保存到数据库
     *
     * @param purchaseInfo 支付信息
     * @return id
     */
    @Override
    public long put(PurchaseInfo purchaseInfo) {
        String userId = purchaseInfo.getUserId();
        // A null field gets property id 0, so the collect call skips that slot and no value is
        // written for it.
        int __id_userId = userId != null ? userIdPropId : 0;
        String skuId = purchaseInfo.getSkuId();
        int __id_skuId = skuId != null ? skuIdPropId : 0;
        String purchaseToken = purchaseInfo.getPurchaseToken();
        int __id_purchaseToken = purchaseToken != null ? purchaseTokenPropId : 0;

        // PUT_FLAG_FIRST together with PUT_FLAG_COMPLETE makes this single call both start and
        // finish the object. The unused byte-array, long, int, float and double slots are passed
        // with id 0. When the object's id is 0 the store assigns a new one, which is why the
        // result is written back below.
        long id = collect313311(cursor, purchaseInfo.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_userId, userId, __id_skuId, skuId, __id_purchaseToken, purchaseToken, 0, null, isVerifyPropId
                , purchaseInfo.isVerify() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        purchaseInfo.setId(id);
        return id;
    }
}
