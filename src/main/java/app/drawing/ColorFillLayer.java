/*
 * Fill layer built from ColorFillData: it passes the stroke fields to BaseLayer, then drives the
 * paint's color from an opacity keyframe animation and, optionally, its color filter from a
 * callback-backed animation. Both animations are registered with the owning ContentLayer and list
 * this layer as listener, so their changes reach it. Each draw sets the paint color before
 * BaseLayer draws, and a hidden layer draws nothing.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import app.animation.BaseKeyframeAnimation;
import app.animation.IntegerKeyframeAnimation;
import app.animation.StaticKeyframeAnimation;
import app.layer.ContentLayer;
import app.render.AnimationDrawable;
import app.render.ValueProperty;
import app.shape.ColorFillData;
import app.stroke.StrokeUtils;
import app.value.ValueCallback;

/**
 * 析破和包装了 android 的 Paint, 并为其属性添加了 Animation 支持
 */
public class ColorFillLayer extends BaseLayer {
    public final ContentLayer layer;
    public final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
    public final String name;
    public final boolean hidden;
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public ColorFillLayer(AnimationDrawable drawable, ContentLayer layer, ColorFillData fillData) {
        super(drawable,
                layer,
                StrokeUtils.getLineCap(fillData.cap),
                StrokeUtils.getLineJoin(fillData.join),
                fillData.miterLimit,
                fillData.width,
                fillData.dashOffset,
                fillData.dashPattern,
                fillData.blendMode);
        this.layer = layer;
        name = fillData.name;
        hidden = fillData.hidden;
        // drawLayer casts this animation to IntegerKeyframeAnimation, so fillData.opacity must
        // create that type.
        opacityAnimation = fillData.opacity.createAnimation();
        opacityAnimation.listeners.add(this);
        layer.addAnimation(opacityAnimation);
    }

    @Override
    public <T> void setValueCallback(T property, ValueCallback callback) {
        // BaseLayer sees every property first; only OPACITY and COLOR_FILTER get extra handling
        // here.
        super.setValueCallback(property, callback);
        if (property == ValueProperty.OPACITY) {
            opacityAnimation.setValueCallback(callback);
        }
        else if (property == ValueProperty.COLOR_FILTER) {
            // The old filter animation leaves the layer's list first, so replacing or clearing the
            // callback leaves no stale animation being updated.
            if (colorFilterAnimation != null) {
                layer.animations.remove(colorFilterAnimation);
            }
            // A null callback only drops the animation; drawLayer then makes no setColorFilter
            // call.
            if (callback == null) {
                colorFilterAnimation = null;
            }
            else {
                colorFilterAnimation = new StaticKeyframeAnimation<>(callback, null);
                colorFilterAnimation.listeners.add(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        IntegerKeyframeAnimation colorAnimation = (IntegerKeyframeAnimation) opacityAnimation;
        // The color is what getIntValue returns for the animation's start and end values, set
        // before super.drawLayer uses the paint.
        paint.setColor(colorAnimation.getIntValue(
                colorAnimation.getStartValue(),
                colorAnimation.getEndValue()));
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        super.drawLayer(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return name;
    }
}
