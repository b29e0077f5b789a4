/*
 * Checks ColorFiller on a 20 by 10 map with two areas split by a black column. The tests cover hit
 * testing, direct and batched fills with bounds, the frame-by-frame ripple fill, and moving the
 * highlight between groups. Each test gets a fresh filler whose edit bitmap starts transparent, so
 * painted pixels show up when read back.
 */
package com.ralrilor.game.pbn.fill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class ColorFillerTest {
    private ColorFiller filler;
    private Bitmap edit;

    /** 20x10 region map: area 1 left, a black line at x = 10, area 2 right. */
    @Before
    public void setUp() {
        Bitmap region = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 10; y++) {
            for (int x = 0; x < 20; x++) {
                // Area ids sit in the low bits of opaque pixels; the dividing column is opaque
                // black.
                region.setPixel(x, y, x < 10 ? 0xFF000001 : x == 10 ? Color.BLACK : 0xFF000002);
            }
        }
        filler = new ColorFiller();
        // The same bitmap serves as both the region map and the line art.
        filler.initRegionAreas(region, region);
        edit = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        filler.initEditBitmap(edit);
    }

    @Test
    public void hitTestFindsRegionUnderPointOrNearestWithinRadius() {
        boolean[] ok = new boolean[1];
        // ok[0] and info[0] are outputs: whether a region was hit, and its id.
        int[] info = new int[3];
        filler.hitTestRegion(3, 3, 1, 0, ok, info, 0);
        assertTrue(ok[0]);
        assertEquals(1, info[0]);

        // (10, 5) lies on the line; with 0 as the last argument, no region is returned.
        filler.hitTestRegion(10, 5, 1, 0, ok, info, 0);
        assertFalse("a line is no region", ok[0]);
        filler.highlightRegions(new int[]{2}, new Rect());
        // With region 2 highlighted and 2 passed last, the same point on the line resolves to
        // region 2.
        filler.hitTestRegion(10, 5, 1, 0, ok, info, 2);
        assertTrue(ok[0]);
        assertEquals("the current group's region wins", 2, info[0]);
        // getRegionInfo reads only the pixel itself, so the line gives false.
        assertFalse(filler.getRegionInfo(10, 5, info));
    }

    @Test
    public void fillPaintsOnlyTheRegionAndBoundsCoverIt() {
        // The colour is given without alpha, yet the painted pixels come out opaque as 0xFF123456.
        filler.fillRegion(1, 0x123456, 1);
        assertEquals(0xFF123456, edit.getPixel(0, 0));
        assertEquals(0xFF123456, edit.getPixel(9, 9));
        assertEquals(0, edit.getPixel(10, 0));
        assertEquals(0, edit.getPixel(15, 5));

        // fillRegions takes a flat array of region id and colour pairs.
        filler.fillRegions(new int[]{2, 0xABCDEF});
        assertEquals(0xFFABCDEF, edit.getPixel(19, 9));

        Rect bounds = new Rect();
        filler.computeBounds(new int[]{2}, bounds);
        // Region 2 spans columns 11 to 19, so the Rect is (11, 0, 20, 10), with exclusive right
        // and bottom edges.
        assertEquals(new Rect(11, 0, 20, 10), bounds);
    }

    @Test
    public void rippleFillsWholeRegionFrameByFrame() {
        AtomicInteger frames = new AtomicInteger();
        AtomicInteger finished = new AtomicInteger();
        // The callbacks run before fillForSingleColorRipple returns, since the counts are checked
        // right after the call.
        filler.fillForSingleColorRipple(0, 0, 1, 0x00FF00, 1, new ColorFiller.FillCallback() {
            @Override
            public void onFrame() {
                frames.incrementAndGet();
            }

            @Override
            public void onFinished(long duration) {
                finished.incrementAndGet();
            }
        });
        assertTrue(frames.get() > 1);
        assertEquals(1, finished.get());
        assertEquals(0xFF00FF00, edit.getPixel(9, 9));
        assertEquals(0, edit.getPixel(11, 0));
    }

    @Test
    public void switchingGroupsMovesTheHighlight() {
        filler.highlightRegions(new int[]{1}, new Rect());
        assertTrue(edit.getPixel(0, 0) != 0);
        // Moves the highlight from region 1 to region 2: (0, 0) is cleared and (12, 0) becomes
        // marked.
        filler.updateFillAreas(new int[]{2}, 1, new int[]{1}, 1);
        assertEquals(0, edit.getPixel(0, 0));
        assertTrue(edit.getPixel(12, 0) != 0);
    }
}
