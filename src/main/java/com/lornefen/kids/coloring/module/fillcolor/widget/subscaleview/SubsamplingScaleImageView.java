package com.lornefen.kids.coloring.module.fillcolor.widget.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder;

import java.util.List;
import java.util.Map;

import decoder.PdfPageDecoder;

/**
 * The zoomable picture view: the served SubsamplingScaleImageView showing the line art (a PDF page
 * through {@link PdfPageDecoder}), with hooks to draw the fills below it and the numbers above it
 * in picture (region map) coordinates, and tap / long-press callbacks.
 */
public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    /** Kept for callers that free tiles; the served view holds and frees its own tiles. */
    public Map<Integer, List<Tile>> tileMap;
    public ImageRegionDecoder decoder;
    /** Picture bounds in region map coordinates. */
    public final RectF imageRect = new RectF();
    /** Maps region map coordinates to view coordinates, set on every draw. */
    public final Matrix drawMatrix = new Matrix();
    public boolean ready;
    public float scale;
    public LongPressListener longPressListener;
    private ScaleListener scaleListener;
    private final Paint numberPaint = new Paint();
    private final RectF viewport = new RectF();
    private final GestureDetector tapDetector;

    public SubsamplingScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
        setRegionDecoderFactory(() -> {
            decoder = new PdfPageDecoder();
            return decoder;
        });
        setOnStateChangedListener(new OnStateChangedListener() {
            @Override
            public void onScaleChanged(float newScale, int origin) {
                scale = newScale;
                if (scaleListener != null) {
                    scaleListener.updateResetButton();
                }
            }

            @Override
            public void onCenterChanged(PointF newCenter, int origin) {
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (ready) {
                    onTouchDown(e);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (ready) {
                    onTouchLongPress(e);
                }
            }
        });
    }

    @Override
    protected void onReady() {
        super.onReady();
        ready = true;
        scale = getScale();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            tapDetector.onTouchEvent(event);
        }
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scaleListener != null) {
            scaleListener.onIdle();
        }
        return handled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!ready) {
            super.onDraw(canvas);
            return;
        }
        scale = getScale();
        float ratio = getWholeRatio();
        PointF origin = sourceToViewCoord(0f, 0f);
        drawMatrix.setScale(scale / ratio, scale / ratio);
        drawMatrix.postTranslate(origin.x, origin.y);
        imageRect.set(0f, 0f, getSWidth() * ratio, getSHeight() * ratio);
        viewport.set(0f, 0f, getWidth(), getHeight());
        onDrawContent(canvas, viewport, drawMatrix);
        super.onDraw(canvas);
        onDrawNumbers(canvas, drawMatrix, numberPaint);
    }

    /** Drawn below the line art. */
    public void onDrawContent(Canvas canvas, RectF viewport, Matrix canvasMatrix) {
    }

    /** Drawn above the line art. */
    public void onDrawNumbers(Canvas canvas, Matrix canvasMatrix, Paint paint) {
    }

    public void onTouchDown(MotionEvent e) {
    }

    public void onTouchLongPress(MotionEvent e) {
    }

    /** Region map pixels per picture (line art) pixel. */
    public float getWholeRatio() {
        return 1f;
    }

    public boolean isZoomed() {
        return ready && getScale() > getMinScale() + 0.01f;
    }

    public void resetZoom(int duration) {
        if (!ready) {
            return;
        }
        com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.AnimationBuilder builder =
                animateScaleAndCenter(getMinScale(), new PointF(getSWidth() / 2f, getSHeight() / 2f));
        if (builder != null) {
            builder.withDuration(duration).start();
        }
    }

    /** Zooms back out to the whole picture after the given delay. */
    public void animateDelay(long delay) {
        postDelayed(() -> resetZoom((int) delay), delay);
    }

    public void setOnTouchStateChangedListener(ScaleListener listener) {
        this.scaleListener = listener;
    }

    public static class Tile {
        public boolean visible;
        public Bitmap bitmap;
    }

    public interface ScaleListener {
        void onIdle();

        void updateResetButton();
    }

    public interface LongPressListener {
        void onLongPressed();
    }

    /**
     * Animates to a scale around a centre given in picture coordinates times the current scale (as
     * the hint hands it on).
     */
    public class AnimationBuilder {
        public long duration = 500L;
        private final float targetScale;
        private final PointF targetCenter;

        public AnimationBuilder(float targetScale, PointF targetCenter, PointF focus) {
            this.targetScale = targetScale;
            this.targetCenter = new PointF(targetCenter.x / scale, targetCenter.y / scale);
        }

        public void start() {
            com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.AnimationBuilder builder =
                    animateScaleAndCenter(targetScale, targetCenter);
            if (builder != null) {
                builder.withDuration(duration).start();
            }
        }
    }
}
