/*
 * Plain mutable holder of fill progress: a ColorRegion plan, a count, a sparse int-to-set map and
 * lists and sets of region ints. It has no methods, so callers keep the fields consistent.
 */
package app.coloring;

import android.util.SparseArray;

import app.model.ColorRegion;

import java.util.ArrayList;
import java.util.HashSet;

public class FillState {

    public ColorRegion[] planItems = new ColorRegion[0];
    public int totalCount = 0;
    public SparseArray<HashSet<Integer>> blockAreaMap = new SparseArray<>();
    /**
     * Starts at -1, which no array index can equal.
     */
    public int firstUncoloredIndex = -1;
    public ArrayList<Integer> allRegions = new ArrayList<>();
    public HashSet<Integer> coloredRegions = new HashSet<>();
    public ArrayList<Integer> defaultRegions = new ArrayList<>();
    public ArrayList<Integer> coloredRegionArr = new ArrayList<>();
    public ArrayList<Integer> allColoredRegionArr = new ArrayList<>();
}
