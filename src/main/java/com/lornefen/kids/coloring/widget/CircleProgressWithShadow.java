/*
 * Draws a circular progress ring with a blurred shadow disc behind it. onDraw draws the offset
 * shadow, then the background ring in bgColor, then an arc from the top sized by percentage. The
 * stroke plus twice the blur radius sets how far the ring sits inside the view. onSizeChanged and
 * the start and end color setters rebuild the horizontal gradient, onMeasure keeps the view
 * square, and a software layer is used for the blur.
 */
package com.lornefen.kids.coloring.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.lornefen.kids.coloring.R;

public class CircleProgressWithShadow extends View {
    // 底色
    public int bgColor;
    //进度是否开启渐变色
    public boolean gradientEnabled;
    // 进度色
    public int progressColor;
    //起始颜色
    public int startColor;
    //中间颜色
    public int middleColor;
    //结束颜色
    public int endColor;
    //画笔宽度
    public float radius;
    public Paint strokePaint;
    //磨砂色
    public int shadowColor;
    /**
     * Blur radius; it also widens the ring's inset in onDraw by twice its value.
     */
    public float shadowRadius;
    /**
     * Offset applied to the shadow only, through a canvas translate in onDraw.
     */
    public float shadowDx, shadowDy;
    public Paint shadowPaint;
    public Paint fillPaint;
    //占比
    public float percentage;
    public LinearGradient gradient;
    public RectF progressRect;

    public CircleProgressWithShadow(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        //关闭硬件加速，否则高斯模糊无效
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressWithShadow);

        //底色
        bgColor = typedArray.getColor(R.styleable.CircleProgressWithShadow_bg_color, getResources().getColor(R.color.cTextRemark));
        //进度色
        progressColor = typedArray.getColor(R.styleable.CircleProgressWithShadow_circle_progress_color, getResources().getColor(R.color.primary));
        //画笔宽度
        radius = typedArray.getDimension(R.styleable.CircleProgressWithShadow_circle_radius, getResources().getDimension(R.dimen.spacing_8));
        //是否需要渐变色
        gradientEnabled = typedArray.getBoolean(R.styleable.CircleProgressWithShadow_circle_progress_gradient_enabled, false);
        //起始颜色
        startColor = typedArray.getColor(R.styleable.CircleProgressWithShadow_circle_progress_gradient_start_color, getResources().getColor(R.color.primary));
        //中间颜色
        middleColor = typedArray.getColor(R.styleable.CircleProgressWithShadow_circle_progress_gradient_middle_color, 0);
        //结束颜色
        endColor = typedArray.getColor(R.styleable.CircleProgressWithShadow_circle_progress_gradient_end_color, getResources().getColor(R.color.primary_end));
        //填充色
        typedArray.getColor(R.styleable.CircleProgressWithShadow_circle_fill_color, getResources().getColor(R.color.colorTipsGoldTopUpWhite));
        //磨砂色  -1 表示白色
        shadowColor = typedArray.getColor(R.styleable.CircleProgressWithShadow_shadow_color, Color.WHITE);
        //磨砂量 默认0
        shadowRadius = typedArray.getDimension(R.styleable.CircleProgressWithShadow_shadow_radius, 0f);
        //磨砂位移
        shadowDx = typedArray.getDimension(R.styleable.CircleProgressWithShadow_shadow_dX, 0f);
        shadowDy = typedArray.getDimension(R.styleable.CircleProgressWithShadow_shadow_dY, 0f);

        typedArray.recycle();
        strokePaint = new Paint();
        //空心
        strokePaint.setStyle(Paint.Style.STROKE);
        //线的顶头效果
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        //抗锯齿
        strokePaint.setAntiAlias(true);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(shadowColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        // The blur is set only for a positive radius, the same test onDraw uses before drawing the
        // shadow.
        if (shadowRadius > 0)
            shadowPaint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.OUTER));


        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLACK);
        fillPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centerX = (float) (getWidth() / 2.0);
        // Uses the x center for y, relying on onMeasure to make the view square.
        float centerY = centerX;
        // Clears the gradient left by the previous arc so the background ring is drawn in bgColor.
        strokePaint.setShader(null);
        strokePaint.setStrokeWidth(radius);
        strokePaint.setColor(bgColor);

        // Inset width is the stroke plus a blur radius on each side. For width 100, stroke 8 and
        // shadowRadius 4, width is 16 and the circle radius is 50 - 8 = 42. The stroke then runs
        // from 38 to 46, with 4 pixels free to the edge.
        float width = radius + 2 * shadowRadius;
        if (shadowRadius > 0) {
            // Translate, draw, then translate back, so only the shadow disc is offset and later
            // draws use the original origin.
            canvas.translate(shadowDx, shadowDy);
            // The shadow is a filled disc at the ring's center radius; with an OUTER blur, only
            // the blur outside that edge is drawn.
            canvas.drawCircle(centerX, centerY, centerX - width / 2f, shadowPaint);
            canvas.translate(-shadowDx, -shadowDy);
        }
        canvas.drawCircle(centerX, centerY, centerX - width / 2f, strokePaint);
        // This is allocated once, updated on every draw and inset by the same half width so the
        // arc lies on the background ring.
        if (progressRect == null) {
            progressRect = new RectF();
        }
        float s = width / 2.0f;
        progressRect.set(s, s, 2.0f * centerX - s, 2.0f * centerY - s);
        if (gradientEnabled) {
            strokePaint.setShader(gradient);
        } else {
            strokePaint.setColor(progressColor);
        }
        // Sweep is 3.6 degrees per percent, clockwise from the top (-90 degrees); percentage 50
        // draws a half ring.
        canvas.drawArc(progressRect, -90.0f, percentage * 3.6f, false, strokePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //强制宽高相等
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildGradient();
    }

    private void buildGradient() {
        // A middle color of 0 gives a two-stop gradient from startColor to endColor across the
        // view width; otherwise there are three evenly spaced stops. Before the first layout
        // getWidth is 0, and onSizeChanged rebuilds the gradient once a size is set.
        if (middleColor == 0) {
            gradient = new LinearGradient(0, 0, getWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP);
        } else {
            gradient = new LinearGradient(0, 0, getWidth(), 0, new int[]{startColor, middleColor, endColor}, null, Shader.TileMode.CLAMP);
        }
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        buildGradient();
    }

    public void setGradient(boolean gradient) {
        this.gradientEnabled = gradient;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setRadius(int radius) {
        // Takes effect on the next draw, since this setter does not call invalidate.
        this.radius = radius;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        buildGradient();
    }
}
