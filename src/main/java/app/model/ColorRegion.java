/*
 * Color region read by Gson from the color and areas keys, plus a runtime fill count and a set of
 * selected area ids.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashSet;

public class ColorRegion {
    @SerializedName("color")
    public String colorValue;            // 颜色值

    @SerializedName("areas")
    public HashSet<Integer> areaIds;        // 区域id集合
    public int filledCount;
    public HashSet<Integer> selectedAreas = new HashSet<>();
}
