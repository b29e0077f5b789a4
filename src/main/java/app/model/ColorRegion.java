package app.model;

import gc.b_2;

import java.util.HashSet;

public class ColorRegion {
    @b_2("color")
    public String colorValue;            // 颜色值

    @b_2("areas")
    public HashSet<Integer> areaIds;        // 区域id集合
    public int filledCount;
    /**
     * Starts empty for each region, while colorValue and areaIds stay null until assigned.
     */
    public HashSet<Integer> selectedAreas = new HashSet<>();
}
