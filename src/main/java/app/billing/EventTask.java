package app.billing;

import com.lornefen.kids.coloring.module.billing.db.PurchaseInfo;

import io.objectbox.query.QueryFilter;

/**
 * Keeps the PurchaseInfo records of one user. Its other kinds held code copied from libraries this
 * app does not ship (data transport, Crashlytics, Glide) that nothing in the app reached; they are
 * left out.
 */
public final class EventTask implements QueryFilter<PurchaseInfo> {

    public final int kind;
    public final String value;

    public EventTask(String s, int i) {
        this.kind = i;
        this.value = s;
    }

    @Override // io.objectbox.query.QueryFilter
    public final boolean keep(PurchaseInfo obj) {
        // Both branches check the same userId, so kind does not affect the outcome.
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.value, "$userId");
                return kotlin.jvm.internal.Intrinsics.areEqual(((PurchaseInfo) obj).getUserId(), this.value);
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.value, "$userId");
                return kotlin.jvm.internal.Intrinsics.areEqual(((PurchaseInfo) obj).getUserId(), this.value);
        }
    }

}
