/*
 * Data holder for a shade resource, with its name, id, price, paid state and selection flag; two
 * shades are equal only when all five fields match.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ShadeInfo {
    public String resName;
    public int resId;
    public int price;
    public int paidState;
    public boolean hasSelect;

    public ShadeInfo(String resName, int resId, int price, int paidState, boolean hasSelect) {
        this.resName = resName;
        this.resId = resId;
        this.price = price;
        this.paidState = paidState;
        this.hasSelect = hasSelect;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShadeInfo)) {
            return false;
        }
        ShadeInfo otherInfo = (ShadeInfo)other;
        // Intrinsics.areEqual treats two null names as equal.
        if (!Intrinsics.areEqual(this.resName, otherInfo.resName)) {
            return false;
        }
        if (this.resId != otherInfo.resId) {
            return false;
        }
        if (this.price != otherInfo.price) {
            return false;
        }
        if (this.paidState != otherInfo.paidState) {
            return false;
        }
        return this.hasSelect == otherInfo.hasSelect;
    }

    public int hashCode() {
        // Unlike equals, this needs a non-null resName.
        int result = this.resName.hashCode();
        // Each field is folded in the same order as in equals, as result = 31 * result + field;
        // e.g. a name hash of 1, resId 2, price 3 and paidState 0 give ((1*31+2)*31+3)*31+0 =
        // 31806.
        result = 31 * (31 * (31 * result + this.resId) + this.price) + this.paidState;
        boolean selected = this.hasSelect;
        // hasSelect adds 1 or 0; continuing the example with hasSelect true gives 31806*31+1 =
        // 985987.
        return 31 * result + (selected ? 1 : 0);
    }

    public String toString() {
        String name = this.resName;
        int id = this.resId;
        int cost = this.price;
        int state = this.paidState;
        boolean selected = this.hasSelect;
        return "ShadeInfo(resName=" + name + ", resId=" + id + ", price=" + cost + ", paidState=" + state + ", hasSelect=" + selected + ")";
    }
}
