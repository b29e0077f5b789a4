/*
 * An animation with no keyframes whose value always comes from its value callback. The callback
 * gets the fixed staticValue as both start and end, and the stored progress for all three progress
 * arguments. setProgress only stores that progress.
 */
package app.animation;

import androidx.fragment.app.KeyframeValueCallback;

import java.util.Collections;

import app.animation2.Keyframe;

public class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    public final A staticValue;

    public StaticKeyframeAnimation(KeyframeValueCallback valueCallback, A staticValue) {
        super(Collections.<Keyframe<K>>emptyList());
        setValueCallback(valueCallback);
        this.staticValue = staticValue;
    }

    @Override
    public void notifyListeners() {
        // Without a callback the value never changes, so listeners are told about changes only
        // when a callback is set.
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public float getEndProgress() {
        // With no keyframes, the end progress is fixed at 1.
        return 1.0F;
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public A getValue() {
        // A value callback is required here. If the animation was built with a null callback, this
        // line throws a NullPointerException.
        return (A) this.valueCallback.resolveValue(0.0F, 0.0F, this.staticValue, this.staticValue, this.progress, this.progress, this.progress);
    }

    @Override
    public A getValue(Keyframe<K> keyframe, float progress) {
        return this.getValue();
    }
}
