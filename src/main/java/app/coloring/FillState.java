package app.coloring;

import android.util.SparseArray;

import app.model.ColorRegion;

import java.util.ArrayList;
import java.util.HashSet;

public class FillState {

    /**
     * Starts empty with count 0.
     */
    public ColorRegion[] tiles = new ColorRegion[0];
    public int count = 0;
    public SparseArray<HashSet<Integer>> regionsByIndex = new SparseArray<>();
    /**
     * -1 means no index is selected.
     */
    public int selectedIndex = -1;
    public ArrayList<Integer> pendingIds = new ArrayList<>();
    /**
     * A set, so repeated ids collapse. The lists below keep order and duplicates.
     */
    public HashSet<Integer> filledIds = new HashSet<>();
    public ArrayList<Integer> undoIds = new ArrayList<>();
    public ArrayList<Integer> redoIds = new ArrayList<>();
    public ArrayList<Integer> dirtyIds = new ArrayList<>();
}
