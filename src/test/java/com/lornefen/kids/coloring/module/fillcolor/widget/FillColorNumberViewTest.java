/*
 * Drives FillColorNumberView through touch events over a hand-built picture. setUp paints a region
 * map and line art, builds a ColorFiller and PictureData from them, lays the view out at 400 by
 * 200 and draws until the view reports ready. Taps are given in picture coordinates and mapped
 * through the view's drawMatrix, so no scale is hard-coded. Listener callbacks are appended to
 * events in order, and the assertions read that list together with completedIds, selectedColor and
 * previewBitmap pixels.
 */
package com.lornefen.kids.coloring.module.fillcolor.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.ralrilor.game.pbn.fill.ColorFiller;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.model.ColorRegion;
import app.model.NumberLocation;
import app.model.NumberSlot;
import app.model.PictureData;
import imagesource.ImageSourceFactory;

/**
 * Taps on the number view over a 2x1 picture: area 1 (group 0, left) and area 2 (group 1, right).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class FillColorNumberViewTest {
    private static final int W = 40;
    private static final int H = 20;
    private FillColorNumberView view;
    private PictureData info;
    /**
     * Filled in callback order during a test; the assertions read entries by index, so the order
     * matters.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap region = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Bitmap lineArt = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // Column 20 is transparent and belongs to no area. Columns 0 to 19 carry area 1
                // and columns 21 to 39 area 2, in the low bits of an opaque pixel.
                region.setPixel(x, y, x == 20 ? 0 : 0xFF000000 | (x < 20 ? 1 : 2));
                // The line art is opaque black only on the dividing column.
                lineArt.setPixel(x, y, x == 20 ? 0xFF000000 : 0);
            }
        }
        // The line art is also saved as a PNG so the view can load it from info.imageId through
        // ImageSourceFactory.
        File file = new File(activity.getCacheDir(), "b.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            lineArt.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ColorFiller filler = new ColorFiller();
        filler.initRegionAreas(region, lineArt);
        info = new PictureData();
        info.imageId = file.getAbsolutePath();
        info.filler = filler;
        info.mainBitmap = lineArt;
        info.previewBitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        // previewBitmap is the bitmap the filler paints into, so fills are checked by reading its
        // pixels.
        filler.initEditBitmap(info.previewBitmap);
        info.regions = new ColorRegion[]{group(0, "#FF112233", 1), group(1, "#FF445566", 2)};
        info.fillCount = 2;
        // Group 0 is current at the start, so only area 1 should accept a fill.
        info.selectedColor = 0;
        info.pixels = new int[]{1};
        info.numberSlots = new SparseArray<>();
        // Number slots are keyed by area id and placed at the picture points the tests tap: (10,
        // 10) inside area 1 for group 0, and (30, 10) inside area 2 for group 1.
        info.numberSlots.put(1, new NumberSlot(new NumberLocation(10, 10, 5), 0));
        info.numberSlots.put(2, new NumberSlot(new NumberLocation(30, 10, 5), 1));

        view = new FillColorNumberView(activity, null);
        activity.setContentView(view);
        // With rippleFlag off, a tap's fill is read straight after the main looper idles, without
        // waiting frame by frame.
        view.rippleFlag = false;
        view.setFillColorInfo(info);
        view.setImage(ImageSourceFactory.create(info.imageId));
        view.setStateChangedListener(new FillColorNumberView.StateChangedListener() {
            @Override
            public void onAreaColored(int regionNumber) {
                events.add("colored " + regionNumber);
            }

            @Override
            public void onTap(float x, float y, long timestamp) {
            }

            @Override
            public void onDone() {
                events.add("done");
            }

            @Override
            public void onCurrentRegionChanged(int currentRegion) {
                events.add("group " + currentRegion);
            }
        });
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 200);
        // Up to 50 rounds, 20 ms apart: idle the main looper and draw into a scratch canvas, until
        // the image has loaded and ready turns true.
        for (int i = 0; i < 50 && !view.ready; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            view.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)));
            Thread.sleep(20);
        }
        view.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)));
        assertTrue("the line art loads", view.ready);
    }

    private static ColorRegion group(int index, String color, int area) {
        ColorRegion region = new ColorRegion();
        region.filledCount = index;
        region.colorValue = color;
        region.areaIds = new HashSet<>();
        region.areaIds.add(area);
        return region;
    }

    /** Taps the view where the picture point (x, y) is drawn. */
    private void tap(float x, float y) {
        // mapPoints converts in place, so point holds view coordinates afterwards.
        float[] point = {x, y};
        view.drawMatrix.mapPoints(point);
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        // The up event follows the down 50 ms later at the same spot, a short press with no
        // movement. The idle then runs any work the view posted.
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapFillsCurrentGroupOnlyThenMovesOnAndFinishes() {
        tap(30, 10);
        assertFalse("an area of another group is refused", info.completedIds.contains(2));
        // The >>> 24 shift takes the alpha byte; 0 means area 2 was left unpainted.
        assertEquals(0, info.previewBitmap.getPixel(30, 10) >>> 24);

        tap(10, 10);
        assertTrue(info.completedIds.contains(1));
        // (5, 5) lies in area 1, which takes group 0's colour #FF112233.
        assertEquals(0xFF112233, info.previewBitmap.getPixel(5, 5));
        assertEquals("colored 1", events.get(0));
        assertEquals("the finished group hands over to the next", "group 1", events.get(1));
        // Completing group 0's only area moves the selection to group 1.
        assertEquals(1, info.selectedColor);

        tap(30, 10);
        assertEquals(0xFF445566, info.previewBitmap.getPixel(35, 15));
        // Area 2 was the last open area, so the final event is done.
        assertEquals("done", events.get(events.size() - 1));
    }

    @Test
    public void longPressSwitchesToTheGroupUnderTheFinger() {
        float[] point = {30, 10};
        view.drawMatrix.mapPoints(point);
        // The long press goes straight to onTouchLongPress at the view point of area 2, whose
        // group is 1.
        view.onTouchLongPress(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        assertEquals(1, info.selectedColor);
        assertEquals("group 1", events.get(0));
        tap(30, 10);
        assertTrue(info.completedIds.contains(2));
    }
}
