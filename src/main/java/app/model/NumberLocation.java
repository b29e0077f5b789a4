/*
 * Position and size that Gson maps from the JSON keys x, y and size into posX, posY and size.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class NumberLocation {
    @SerializedName("x")
    public int posX;

    public NumberLocation(int x, int y, int size) {
        this.posX = x;
        this.posY = y;
        this.size = size;
    }

    public String toString() {
        return "NumberLocation{" +
                "x=" + posX +
                ", y=" + posY +
                ", size=" + size +
                '}';
    }

    @SerializedName("y")
    public int posY;
    @SerializedName("size")
    public int size;
}
