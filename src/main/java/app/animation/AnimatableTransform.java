/*
 * Builds one 2D drawing matrix from keyframe animations for anchor point, position, scale,
 * rotation, skew and skew angle, and also holds opacity animations that never enter the matrix.
 * The constructor makes an animation for each property the model has and leaves the rest null.
 * setValueCallback can later attach a callback to an existing animation, or create a static or
 * single-keyframe one for a missing property. addListener and addAnimationsToLayer hand the same
 * animations to a listener and a layer. getMatrix and getMatrixAt both reset and refill the one
 * shared matrix field, so each call overwrites the Matrix returned by the previous call.
 */
package app.animation;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.fragment.app.KeyframeValueCallback;

import java.util.Collections;

import app.animation2.Keyframe;
import app.animation2.ScaleValue;
import app.layer.AnimationLayer;
import app.model.TransformModel;
import app.property.AnimationProperty;

public class AnimatableTransform {
    /**
     * The output of getMatrix and getMatrixAt. Callers get this same instance every time and must
     * copy it if they need it after the next call.
     */
    public final Matrix matrix = new Matrix();
    public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    /**
     * The keyframe type is left open because the position animation may be a
     * SplitPositionAnimation, which setValueCallback checks for the X and Y callbacks.
     */
    public BaseKeyframeAnimation<?, PointF> position;
    public BaseKeyframeAnimation<ScaleValue, ScaleValue> scale;
    public BaseKeyframeAnimation<Float, Float> rotation;
    public ListKeyframeAnimation skew;
    public ListKeyframeAnimation skewAngle;
    public BaseKeyframeAnimation<Integer, Integer> opacity;
    public BaseKeyframeAnimation<?, Float> startOpacity;
    public BaseKeyframeAnimation<?, Float> endOpacity;
    /**
     * The three scratch matrices hold the rotation, shear and reverse rotation that getMatrix
     * multiplies into the skew.
     */
    public final Matrix skewMatrix1;
    public final Matrix skewMatrix2;
    public final Matrix skewMatrix3;
    /**
     * A 3x3 matrix laid out in the row-major order Matrix.setValues expects. Index 0 is scale X, 1
     * is skew X, 3 is skew Y, 4 is scale Y and 8 is the perspective scale.
     */
    public final float[] skewValues;

    public AnimatableTransform(TransformModel transform) {
        // A property missing from the model stays null, and every later use of these fields checks
        // for null first.
        this.anchorPoint = transform.anchorPoint == null ? null : transform.anchorPoint.createAnimation();
        this.position = transform.position == null ? null : transform.position.createAnimation();
        this.scale = transform.scale == null ? null : transform.scale.createAnimation();
        this.rotation = transform.rotation == null ? null : transform.rotation.createAnimation();
        // The cast is needed because getMatrix reads skew through
        // ListKeyframeAnimation.getFloatValue.
        this.skew = transform.skew == null ? null : (ListKeyframeAnimation) transform.skew.createAnimation();
        // The scratch matrices and the nine-value array always exist, since a skew callback can
        // add a skew animation later. getMatrix touches them only inside its skew branch.
        if (this.skew != null) {
            this.skewMatrix1 = new Matrix();
            this.skewMatrix2 = new Matrix();
            this.skewMatrix3 = new Matrix();
            this.skewValues = new float[9];
        } else {
            this.skewMatrix1 = new Matrix();
            this.skewMatrix2 = new Matrix();
            this.skewMatrix3 = new Matrix();
            this.skewValues = new float[9];
        }
        this.skewAngle = transform.skewAngle == null ? null : (ListKeyframeAnimation) transform.skewAngle.createAnimation();
        // Opacity has no else branch, so a missing opacity keeps the field's default of null.
        if (transform.opacity != null) {
            this.opacity = transform.opacity.createAnimation();
        }
        if (transform.startOpacity != null) {
            this.startOpacity = transform.startOpacity.createAnimation();
        } else {
            this.startOpacity = null;
        }
        if (transform.endOpacity != null) {
            this.endOpacity = transform.endOpacity.createAnimation();
        } else {
            this.endOpacity = null;
        }
    }

    /**
     * Registers one listener on each animation that exists now. An animation created later by
     * setValueCallback is not registered by an earlier call.
     */
    public void addListener(BaseKeyframeAnimation.AnimationListener animationListener) {
        if (this.opacity != null) {
            this.opacity.listeners.add(animationListener);
        }
        if (this.startOpacity != null) {
            this.startOpacity.listeners.add(animationListener);
        }
        if (this.endOpacity != null) {
            this.endOpacity.listeners.add(animationListener);
        }
        if (this.anchorPoint != null) {
            this.anchorPoint.listeners.add(animationListener);
        }
        if (this.position != null) {
            this.position.listeners.add(animationListener);
        }
        if (this.scale != null) {
            this.scale.listeners.add(animationListener);
        }
        if (this.rotation != null) {
            this.rotation.listeners.add(animationListener);
        }
        if (this.skew != null) {
            this.skew.listeners.add(animationListener);
        }
        if (this.skewAngle != null) {
            this.skewAngle.listeners.add(animationListener);
        }
    }

    /**
     * Properties are matched by identity against the AnimationProperty constants. The method
     * returns true once a property is handled and false for anything else. For example, POSITION_X
     * on a position that is not a SplitPositionAnimation fails both split checks, falls through to
     * the SKEW_ANGLE test and returns false.
     */
    public <T> boolean setValueCallback(T property, KeyframeValueCallback callback) {
        if (property == AnimationProperty.ANCHOR_POINT) {
            if (this.anchorPoint == null) {
                // A missing property gets a StaticKeyframeAnimation whose fixed value, here the
                // origin, is passed to the callback as both its start and its end.
                this.anchorPoint = new StaticKeyframeAnimation<>(callback, new PointF());
                return true;
            } else {
                this.anchorPoint.setValueCallback(callback);
                return true;
            }
        }
        if (property == AnimationProperty.POSITION) {
            if (this.position == null) {
                this.position = new StaticKeyframeAnimation<>(callback, new PointF());
                return true;
            } else {
                this.position.setValueCallback(callback);
                return true;
            }
        }
        if (property == AnimationProperty.POSITION_X && (this.position instanceof SplitPositionAnimation)) {
            SplitPositionAnimation splitPosition = (SplitPositionAnimation) this.position;
            KeyframeValueCallback previousCallback = splitPosition.xValueCallback;
            // Clearing the old callback's link to the animation comes before linking the new one,
            // so the replaced callback no longer points at this animation. A null callback just
            // clears the X channel.
            if (previousCallback != null) {
                previousCallback.animation = null;
            }
            splitPosition.xValueCallback = callback;
            if (callback != null) {
                callback.animation = splitPosition;
            }
            return true;
        }
        if (property == AnimationProperty.POSITION_Y && (this.position instanceof SplitPositionAnimation)) {
            SplitPositionAnimation splitPosition = (SplitPositionAnimation) this.position;
            KeyframeValueCallback previousCallback = splitPosition.yValueCallback;
            if (previousCallback != null) {
                previousCallback.animation = null;
            }
            splitPosition.yValueCallback = callback;
            if (callback != null) {
                callback.animation = splitPosition;
            }
            return true;
        }
        if (property == AnimationProperty.SCALE) {
            if (this.scale == null) {
                this.scale = new StaticKeyframeAnimation<>(callback, new ScaleValue());
                return true;
            } else {
                this.scale.setValueCallback(callback);
                return true;
            }
        }
        if (property == AnimationProperty.ROTATION) {
            if (this.rotation == null) {
                this.rotation = new StaticKeyframeAnimation<>(callback, 0F);
                return true;
            } else {
                this.rotation.setValueCallback(callback);
                return true;
            }
        }
        if (property == AnimationProperty.OPACITY) {
            if (this.opacity == null) {
                // Opacity defaults to the Integer 100, while start and end opacity below default
                // to the Float 100.
                this.opacity = new StaticKeyframeAnimation<>(callback, 100);
                return true;
            } else {
                this.opacity.setValueCallback(callback);
                return true;
            }
        }
        if (property == AnimationProperty.START_OPACITY) {
            if (this.startOpacity == null) {
                this.startOpacity = new StaticKeyframeAnimation<>(callback, Float.valueOf(100F));
                return true;
            } else {
                this.startOpacity.setValueCallback(callback);
                return true;
            }
        }
        if (property == AnimationProperty.END_OPACITY) {
            if (this.endOpacity == null) {
                this.endOpacity = new StaticKeyframeAnimation<>(callback, Float.valueOf(100F));
                return true;
            } else {
                this.endOpacity.setValueCallback(callback);
                return true;
            }
        }
        if (property == AnimationProperty.SKEW) {
            if (this.skew == null) {
                // Skew falls back to a single keyframe at 0 degrees, not a static animation,
                // because getMatrix reads it as a ListKeyframeAnimation. The callback is attached
                // whether the animation is new or existing.
                this.skew = new ListKeyframeAnimation(Collections.<Keyframe<Float>>singletonList(new Keyframe<>(Float.valueOf(0F))));
            }
            this.skew.setValueCallback(callback);
            return true;
        }
        if (property != AnimationProperty.SKEW_ANGLE) {
            return false;
        }
        if (this.skewAngle == null) {
            this.skewAngle = new ListKeyframeAnimation(Collections.<Keyframe<Float>>singletonList(new Keyframe<>(Float.valueOf(0F))));
        }
        this.skewAngle.setValueCallback(callback);
        return true;
    }

    /**
     * Every step is a pre-operation, so the last one applied acts first on a point. A point is
     * shifted by minus the anchor, then scaled, skewed, rotated and finally translated by the
     * position. Zero offsets, zero rotation and a scale of 1 are skipped.
     */
    public Matrix getMatrix() {
        this.matrix.reset();
        PointF pointF;
        if (this.position != null && (pointF = this.position.getValue()) != null && (pointF.x != 0F || pointF.y != 0F)) {
            this.matrix.preTranslate(pointF.x, pointF.y);
        }
        if (this.rotation != null) {
            // A static rotation resolves through its callback. Any other rotation is read as a
            // ListKeyframeAnimation float.
            float floatValue = this.rotation instanceof StaticKeyframeAnimation ? this.rotation.getValue() : ((ListKeyframeAnimation) this.rotation).getFloatValue();
            if (floatValue != 0F) {
                this.matrix.preRotate(floatValue);
            }
        }
        if (this.skew != null) {
            // The skew direction is the angle 90 minus skewAngle, in degrees. With no skewAngle
            // animation the values are cos 90 = 0 and sin 90 = 1, the same as a skewAngle of 0. A
            // skewAngle of 90 gives cos 0 = 1 and sin 0 = 0.
            float fCos = this.skewAngle == null ? 0F : (float) Math.cos(Math.toRadians((-this.skewAngle.getFloatValue()) + 90F));
            float fSin = this.skewAngle == null ? 1F : (float) Math.sin(Math.toRadians((-this.skewAngle.getFloatValue()) + 90F));
            // The shear factor. For example, a skew of 45 degrees gives tan 45 = 1, so y grows by
            // x.
            float fTan = (float) Math.tan(Math.toRadians(this.skew.getFloatValue()));
            // The value array is shared by all three matrices, so it is zeroed before each fill
            // and slots not set below end up as 0.
            clearSkewValues();
            this.skewValues[0] = fCos;
            this.skewValues[1] = fSin;
            this.skewValues[3] = -fSin;
            this.skewValues[4] = fCos;
            this.skewValues[8] = 1F;
            this.skewMatrix1.setValues(this.skewValues);
            clearSkewValues();
            // The shear matrix puts fTan in skew Y, so y' = fTan * x + y while x is unchanged.
            this.skewValues[0] = 1F;
            this.skewValues[3] = fTan;
            this.skewValues[4] = 1F;
            this.skewValues[8] = 1F;
            this.skewMatrix2.setValues(this.skewValues);
            clearSkewValues();
            // This is the transpose of skewMatrix1, which is the reverse of that rotation.
            this.skewValues[0] = fCos;
            this.skewValues[1] = -fSin;
            this.skewValues[3] = fSin;
            this.skewValues[4] = fCos;
            this.skewValues[8] = 1F;
            this.skewMatrix3.setValues(this.skewValues);
            // The two preConcat calls make skewMatrix3 = M3 * M2 * M1. A point is rotated into the
            // skew direction, sheared along it and rotated back.
            this.skewMatrix2.preConcat(this.skewMatrix1);
            this.skewMatrix3.preConcat(this.skewMatrix2);
            this.matrix.preConcat(this.skewMatrix3);
        }
        if (this.scale != null) {
            ScaleValue scaleValue = (ScaleValue) this.scale.getValue();
            // A scale of exactly 1 on both axes adds nothing, so it is skipped.
            if (scaleValue.scaleX != 1F || scaleValue.scaleY != 1F) {
                this.matrix.preScale(scaleValue.scaleX, scaleValue.scaleY);
            }
        }
        if (this.anchorPoint != null) {
            PointF pointF2 = (PointF) this.anchorPoint.getValue();
            if (pointF2.x != 0F || pointF2.y != 0F) {
                this.matrix.preTranslate(-pointF2.x, -pointF2.y);
            }
        }
        return this.matrix;
    }

    /**
     * Builds a partial transform scaled by progress. Translation grows linearly with progress, and
     * scale is raised to the power of progress, so a scale of 4 at progress 0.5 gives 2 and
     * progress 0 gives 1. Rotation is multiplied by progress and pivots on the anchor point, or on
     * the origin when there is none. Skew and the anchor offset are not applied.
     */
    public Matrix getMatrixAt(float progress) {
        PointF pointF = (PointF) (this.position == null ? null : this.position.getValue());
        ScaleValue scaleValue = (ScaleValue) (this.scale == null ? null : this.scale.getValue());
        this.matrix.reset();
        if (pointF != null) {
            this.matrix.preTranslate(pointF.x * progress, pointF.y * progress);
        }
        if (scaleValue != null) {
            this.matrix.preScale((float) Math.pow(scaleValue.scaleX, progress), (float) Math.pow(scaleValue.scaleY, progress));
        }
        if (this.rotation != null) {
            float fFloatValue = ((Float) this.rotation.getValue()).floatValue();
            PointF pointF2 = this.anchorPoint == null ? null : (PointF) this.anchorPoint.getValue();
            this.matrix.preRotate(fFloatValue * progress, pointF2 == null ? 0F : pointF2.x, pointF2 != null ? pointF2.y : 0F);
        }
        return this.matrix;
    }

    /**
     * Passes all nine fields to the layer, including the null ones for absent properties.
     */
    public void addAnimationsToLayer(AnimationLayer animationLayer) {
        animationLayer.addAnimation(this.opacity);
        animationLayer.addAnimation(this.startOpacity);
        animationLayer.addAnimation(this.endOpacity);
        animationLayer.addAnimation(this.anchorPoint);
        animationLayer.addAnimation(this.position);
        animationLayer.addAnimation(this.scale);
        animationLayer.addAnimation(this.rotation);
        animationLayer.addAnimation(this.skew);
        animationLayer.addAnimation(this.skewAngle);
    }

    /**
     * Zeroes all nine entries so that each fill in getMatrix starts from an all-zero 3x3.
     */
    public final void clearSkewValues() {
        for (int i = 0; i < 9; i++) {
            this.skewValues[i] = 0F;
        }
    }
}
