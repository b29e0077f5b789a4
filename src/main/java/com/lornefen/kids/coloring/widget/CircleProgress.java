/*
 * Draws a circular progress ring: a full background ring in bgColor, an optional filled disc
 * inside it, and an arc from the top whose sweep follows percentage. Attributes supply the colors
 * and the stroke width, and onMeasure forces a square. onSizeChanged rebuilds the horizontal
 * gradient and drops the cached arc bounds, which onDraw rebuilds lazily. Only setPercentage calls
 * invalidate; the other setters take effect on the next draw, though the start and end color
 * setters rebuild the gradient at once.
 */
package com.lornefen.kids.coloring.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.lornefen.kids.coloring.R;

public class CircleProgress extends View {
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
    //填充色
    public int fillColor;
    public Paint fillPaint;
    //占比
    public float percentage;
    public LinearGradient gradient;
    /**
     * Arc bounds cached across draws; null means they must be rebuilt from the current width and
     * stroke.
     */
    public RectF progressRect;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);


        // 底色
        bgColor = typedArray.getColor(R.styleable.CircleProgress_bg_color, getResources().getColor(R.color.cTextRemark));
        // 进度色
        progressColor = typedArray.getColor(R.styleable.CircleProgress_progress_color, getResources().getColor(R.color.primary));
        radius = typedArray.getDimension(R.styleable.CircleProgress_circle_radius, getResources().getDimension(R.dimen.spacing_8));
        //是否需要渐变色
        gradientEnabled = typedArray.getBoolean(R.styleable.CircleProgress_circle_progress_gradient_enabled, false);
        startColor = typedArray.getColor(R.styleable.CircleProgress_circle_progress_gradient_start_color, getResources().getColor(R.color.primary));
        middleColor = typedArray.getColor(R.styleable.CircleProgress_circle_progress_gradient_middle_color, 0);
        endColor = typedArray.getColor(R.styleable.CircleProgress_circle_progress_gradient_end_color, getResources().getColor(R.color.primary_end));
        // With the default of 0, onDraw skips the filled disc.
        fillColor = typedArray.getColor(R.styleable.CircleProgress_fill_color, 0);

        typedArray.recycle();

        strokePaint = new Paint();
        // 空心
        strokePaint.setStyle(Paint.Style.STROKE);
        //线的顶头效果
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        //抗锯齿
        strokePaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centerX = (float) (getWidth() / 2.0);
        // Uses the x center for y as well, which relies on onMeasure making the view square.
        float centerY = centerX;
        // rectX is the circle radius, not a position: centerX minus half the stroke keeps the
        // whole stroke inside the view. For width 100 and stroke 8 the center is 50, the circle
        // radius is 46, and the stroke runs from 42 to 50.
        float rectX = centerX - radius / 2.0f;
        // Clears any gradient left on the paint by the previous arc so the background ring is
        // drawn in bgColor.
        strokePaint.setShader(null);
        strokePaint.setStrokeWidth(radius);
        strokePaint.setColor(bgColor);
        if (fillColor != 0) {
            canvas.drawCircle(centerX, centerY, rectX, fillPaint);
        }
        canvas.drawCircle(centerX, centerY, rectX, strokePaint);
        // This is built on the first draw after a size or stroke change. It is inset by half the
        // stroke so the arc sits on the background ring.
        if (progressRect == null) {
            float s = radius / 2.0f;
            progressRect = new RectF(s, s, 2.0f * centerX - s, 2.0f * centerY - s);
        }
        if (gradientEnabled) {
            strokePaint.setShader(gradient);
        } else {
            strokePaint.setColor(progressColor);
        }
        // The arc starts at -90 degrees, the top, and sweeps clockwise 3.6 degrees per percent, so
        // percentage 25 gives 90 degrees and 100 a full turn.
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
        progressRect = null;
        // A middle color of 0, whether the default or set explicitly, gives a two-stop gradient.
        // Otherwise the three colors are spread evenly, because no positions are passed.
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
        // Calls onSizeChanged with the current size to rebuild the gradient, which also clears
        // progressRect.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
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
        this.radius = radius;
        progressRect = null;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
    }
}
