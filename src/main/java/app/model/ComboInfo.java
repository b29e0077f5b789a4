/*
 * Value holder for a combo count and its x and y coordinates, with equality based on those three
 * fields.
 */
package app.model;


public final class ComboInfo {
    public float comboX;
    public float comboY;
    public int comboCount;

    public ComboInfo(float comboX, float comboY, int comboCount) {
        this.comboX = comboX;
        this.comboY = comboY;
        this.comboCount = comboCount;
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, matching the floatToIntBits
     * values that hashCode uses.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComboInfo)) {
            return false;
        }
        ComboInfo otherInfo = (ComboInfo)other;
        if (Float.compare(this.comboX, otherInfo.comboX) != 0) {
            return false;
        }
        if (Float.compare(this.comboY, otherInfo.comboY) != 0) {
            return false;
        }
        return this.comboCount == otherInfo.comboCount;
    }

    public int hashCode() {
        int result = Float.floatToIntBits(this.comboX);
        result = 31 * result + Float.floatToIntBits(this.comboY);
        return 31 * result + this.comboCount;
    }

    public String toString() {
        float x = this.comboX;
        float y = this.comboY;
        int count = this.comboCount;
        return "ComboInfo(x=" + x + ", y=" + y + ", comboCount=" + count + ")";
    }
}
