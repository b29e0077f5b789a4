package app.billing;

import android.database.sqlite.SQLiteDatabase;

import com.lornefen.kids.coloring.module.billing.db.PurchaseInfo;

import k6.j_2;

import o5.h_2;

import q5.e_2;

import vd.c_2;

import z4.k_2;

public final class EventTask implements h_2.a_2, j_2.b_2, hb.a_2.a_3, c_2 {

    public final int kind;
    public final String value;

    public EventTask(String s, int i) {
        this.kind = i;
        this.value = s;
    }

    @Override // k6.j_2.b_2
    public final Object apply(Object obj) {
        ((SQLiteDatabase) obj).compileStatement(this.value).execute();
        ((SQLiteDatabase) obj).compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override // vd.c_2
    public final boolean c(Object obj) {
        // Both branches check the same userId, so kind does not affect the outcome.
        switch (this.kind) {
            case 0:
                ke.h_2.e(this.value, "$userId");
                return ke.h_2.a(((PurchaseInfo) obj).getUserId(), this.value);
            default:
                ke.h_2.e(this.value, "$userId");
                return ke.h_2.a(((PurchaseInfo) obj).getUserId(), this.value);
        }
    }

    @Override // hb.a_2.a_3
    public final void j(hb.b_2 provider) {
        ((na.a_2) provider.get()).a(this.value);
    }

    @Override // o5.h_2.a_2
    public final void k(boolean z) {
        int i = k_2.p;
        if (z) {
            try {
                u5.a_2 parsed = new u5.a_2(this.value);
                // Store only when both b and c came out of the parse non-null.
                if (parsed.b != null && parsed.c != null) {
                    e_2.f(parsed.a, parsed.toString());
                }
            } catch (Exception e) {
                // Failures are ignored.
            }
        }
    }

}
