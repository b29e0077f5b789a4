/*
 * Holds the data of one coloring picture for a zoomable image view. setFillColorInfo copies
 * references out of a PictureData into public fields, which the getters and getRegionColor then
 * read. getWholeRatio and getRegionColor dereference fillInfo without a null check, so data must
 * be set before they run.
 */
package com.lornefen.kids.coloring.module.fillcolor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.SparseArray;

import app.model.ColorRegion;
import app.model.NumberSlot;
import app.model.PictureData;

import com.lornefen.kids.coloring.module.fillcolor.widget.subscaleview.SubsamplingScaleImageView;
import com.ralrilor.game.pbn.fill.ColorFiller;

import java.util.HashSet;

public class BaseFillColorView extends SubsamplingScaleImageView {

    public ColorFiller colorFiller;

    public Bitmap originBitmap;
    public Bitmap editBitmap;
    public ColorRegion[] regions;
    public SparseArray<NumberSlot> sectionMap;
    public HashSet<Integer> selectedIds;
    public int[] fillCodes;
    /**
     * Stays -1 until setFillColorInfo copies the picture's selected color.
     */
    public int currentRegion = -1;
    public PictureData fillInfo;

    public BaseFillColorView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Returns the color of the region containing the given id, or white when
     * no region matches or a colored bitmap already exists.
     */
    public int getRegionColor(int regionId) {
        // Requires fillInfo to be set whenever regions are non-null; a finished colour image
        // (maskBitmap, the filler's colour source) makes every id report white.
        if (regions != null && regions.length > 0 && fillInfo.maskBitmap == null) {
            for (ColorRegion region : regions) {
                if (region.areaIds.contains(regionId)) {
                    // Drops the first three characters and reads the rest as hex, so "#FF12AB34"
                    // gives 0x12AB34; the result carries no alpha byte.
                    return Integer.parseInt(region.colorValue.substring(3), 16);
                }
            }
        }
        // Same form as a region color: 0xFFFFFF, that is 16777215, with no alpha bits.
        return Integer.parseInt("FFFFFF", 16);
    }

    public ColorFiller getColorFiller() {
        return this.colorFiller;
    }

    /**
     * Throws NullPointerException if called before setFillColorInfo has stored data.
     */
    @Override
    public float getWholeRatio() {
        return fillInfo.zoomScale;
    }

    public Bitmap getColoredBitmap() {
        if (fillInfo == null) {
            return null;
        }
        return fillInfo.maskBitmap;
    }

    public Bitmap getOriginBitmap() {
        return originBitmap;
    }

    public Bitmap getEditBitmap() {
        return editBitmap;
    }

    /**
     * A null argument is ignored and every field keeps its earlier value; the arrays and bitmaps
     * are shared with colorInfo, not copied.
     */
    public void setFillColorInfo(PictureData colorInfo) {
        if (colorInfo != null) {
            this.fillCodes = colorInfo.pixels;
            this.colorFiller = colorInfo.filler;
            this.originBitmap = colorInfo.mainBitmap;
            this.editBitmap = colorInfo.previewBitmap;
            this.regions = colorInfo.regions;
            this.sectionMap = colorInfo.numberSlots;
            this.selectedIds = colorInfo.completedIds;
            this.currentRegion = colorInfo.selectedColor;
            fillInfo = colorInfo;
        }
    }

}
