/*
 * Keeps, as an ObjectBox query filter, only the PurchaseInfo records whose sku id and user id both
 * equal the stored values. Both branches of the switch run the same test, so the value of kind
 * does not change the result.
 */
package app.billing;

import com.lornefen.kids.coloring.module.billing.db.PurchaseInfo;

import io.objectbox.query.QueryFilter;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseFilter implements QueryFilter<PurchaseInfo> {

    public final int kind;
    public final String skuId;
    public final String userId;

    public PurchaseFilter(String str, String str2, int i) {
        this.kind = i;
        this.skuId = str;
        this.userId = str2;
    }

    @Override // io.objectbox.query.QueryFilter
    public final boolean keep(PurchaseInfo obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                String str = this.skuId;
                String str2 = this.userId;
                // These checks throw if either stored id is null, so a filter built with a null id
                // fails on its first keep call and not when it is constructed.
                Intrinsics.checkNotNullParameter(str, "$skuId");
                Intrinsics.checkNotNullParameter(str2, "$userId");
                // Because both stored ids are non-null after the checks, a record with a null sku
                // id or user id is never kept.
                if (Intrinsics.areEqual(((PurchaseInfo) obj).getSkuId(), str) && Intrinsics.areEqual(((PurchaseInfo) obj).getUserId(), str2)) {
                    z = true;
                }
                return z;
            default:
                String str3 = this.skuId;
                String str4 = this.userId;
                Intrinsics.checkNotNullParameter(str3, "$skuId");
                Intrinsics.checkNotNullParameter(str4, "$userId");
                if (Intrinsics.areEqual(((PurchaseInfo) obj).getSkuId(), str3) && Intrinsics.areEqual(((PurchaseInfo) obj).getUserId(), str4)) {
                    z = true;
                }
                return z;
        }
    }
}
