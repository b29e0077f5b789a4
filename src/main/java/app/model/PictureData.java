/*
 * Mutable state for one picture: id, completed ids, selected color, fill count, zoom, bitmaps,
 * pixels, color regions and number slots. Volatile fields make each write visible to other
 * threads, but filler is not volatile, and compound updates such as fillCount++ are not atomic.
 */
package app.model;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.ralrilor.game.pbn.fill.ColorFiller;

import java.util.ArrayList;
import java.util.HashSet;

public class PictureData {
    public volatile String imageId;

    public volatile HashSet<Integer> completedIds = new HashSet<>();

    public volatile int selectedColor = -1;
    public volatile int fillCount = 0;
    public volatile float zoomScale = 1.0f;
    public volatile Bitmap previewBitmap;
    public volatile Bitmap mainBitmap;
    public volatile Bitmap maskBitmap;
    public ColorFiller filler;
    public volatile int[] pixels;
    public volatile ColorRegion[] regions;
    // 数字坐标
    public volatile SparseArray<NumberSlot> numberSlots;

    public PictureData() {
        new ArrayList<>();
    }
}
