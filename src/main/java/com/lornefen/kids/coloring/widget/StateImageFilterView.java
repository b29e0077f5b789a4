/*
 * An ImageFilterView that, for state 100 or 101, paints bgColor over its image and draws a
 * centered square bitmap: the primary placeholder for 100, the secondary for 101. Any other state
 * shows only the image the superclass draws. onSizeChanged computes the square, and setState picks
 * the bitmap and redraws.
 */
package com.lornefen.kids.coloring.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.blankj.utilcode.util.Utils;
import com.lornefen.kids.coloring.R;

import graphics.PlaceholderBitmaps;

public class StateImageFilterView extends ImageFilterView {
    /**
     * Starts at 100, so the primary bitmap shows until setState sets another value.
     */
    public int state = 100;
    //背景颜色
    public int bgColor;
    /**
     * Read from an attribute, then replaced in onSizeChanged by the side length of the centered
     * bitmap square.
     */
    public float cornerRadius;

    public Bitmap bitmapOn;
    public Bitmap bitmapOff;
    public Paint paint;
    /**
     * Source rectangles cover each whole bitmap, so drawBitmap scales the full image into
     * imageRect.
     */
    public Rect srcRectOn;
    public Rect srcRectOff;
    public Rect imageRect;

    public StateImageFilterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        bitmapOn = PlaceholderBitmaps.primaryBitmap();
        bitmapOff = PlaceholderBitmaps.secondaryBitmap();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StateImageFilterView);
        bgColor = typedArray.getColor(R.styleable.StateImageFilterView_sifv_bg_color, getResources().getColor(R.color.cTextPlaceholder));
        cornerRadius = typedArray.getDimension(R.styleable.StateImageFilterView_sifv_corner_radius, 0f);
        typedArray.recycle();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        srcRectOn = new Rect(0, 0, bitmapOn.getWidth(), bitmapOn.getHeight());
        srcRectOff = new Rect(0, 0, bitmapOff.getWidth(), bitmapOff.getHeight());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = w;
        int height = h;
        // 居中的状态图边长：宽度的 60%，且不超过固定尺寸
        cornerRadius = Math.min(width * 0.6f, Utils.getApp().getResources().getDimension(R.dimen.spacing_75));
        // Centers the square. For a 100 by 120 view, where the dimension exceeds 60, the side is
        // 60 and the square is l = 20, t = 30, r = 80, b = 90.
        int l = (int) ((width - cornerRadius) / 2.0f);
        int t = (int) ((height - cornerRadius) / 2.0f);
        int r = (int) (l + cornerRadius);
        int b = (int) (t + cornerRadius);
        imageRect = new Rect(l, t, r, b);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawColor fills the whole canvas after super.onDraw, so in these states it paints over
        // the image the superclass drew.
        if (state == 100 || state == 101) {
            canvas.drawColor(bgColor);
            Bitmap bitmap;
            Rect srcRect;
            if (state == 100) {
                bitmap = bitmapOn;
                srcRect = srcRectOn;
            } else {
                bitmap = bitmapOff;
                srcRect = srcRectOff;
            }
            canvas.drawBitmap(bitmap, srcRect, imageRect, paint);
        }
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }
}
