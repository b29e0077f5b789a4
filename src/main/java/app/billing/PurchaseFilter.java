package app.billing;

import com.lornefen.kids.coloring.module.billing.db.PurchaseInfo;

import app.kotlinjvm.h_2;

import vd.c_2;

/**
 * Predicate over PurchaseInfo records, built from one SKU id and one user id.
 */
public final class PurchaseFilter implements c_2 {

    public final int kind;
    public final String skuId;
    public final String userId;

    public PurchaseFilter(String str, String str2, int i) {
        this.kind = i;
        this.skuId = str;
        this.userId = str2;
    }

    @Override // vd.c_2
    public final boolean c(Object obj) {
        boolean z = false;
        // Both branches run the same test on skuId and userId, so kind does not change the result.
        // A non-PurchaseInfo argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                String str = this.skuId;
                String str2 = this.userId;
                h_2.e(str, "$skuId");
                h_2.e(str2, "$userId");
                if (h_2.a(((PurchaseInfo) obj).getSkuId(), str) && h_2.a(((PurchaseInfo) obj).getUserId(), str2)) {
                    z = true;
                }
                return z;
            default:
                String str3 = this.skuId;
                String str4 = this.userId;
                h_2.e(str3, "$skuId");
                h_2.e(str4, "$userId");
                if (h_2.a(((PurchaseInfo) obj).getSkuId(), str3) && h_2.a(((PurchaseInfo) obj).getUserId(), str4)) {
                    z = true;
                }
                return z;
        }
    }
}
