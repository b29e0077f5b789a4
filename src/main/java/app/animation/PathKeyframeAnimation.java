/*
 * Gives path keyframes a stepped value. With no value callback it returns the start path until
 * progress is exactly 1, then the end path when one exists. With a callback set, the callback
 * decides the path from the keyframe's frames, both paths and the three progress values.
 */
package app.animation;

import androidx.fragment.app.KeyframeValueCallback;

import java.util.List;

import app.animation2.Keyframe;
import app.path.PathData;

public class PathKeyframeAnimation extends MissionFilter {

    public PathKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        KeyframeValueCallback valueCallback = this.valueCallback;
        Object value;
        if (valueCallback != null) {
            Float endFrame = keyframe.endFrame;
            PathData startValue = (PathData) keyframe.startValue;
            Object endValue = keyframe.endValue;
            // A missing end frame is passed as Float.MAX_VALUE and a missing end path as the start
            // path, so the callback always gets two frames and two paths.
            value = valueCallback.resolveValue(keyframe.startFrame, endFrame == null ? Float.MAX_VALUE : endFrame.floatValue(), startValue, endValue == null ? startValue : (PathData) endValue, progress, getInterpolatedProgress(), this.progress);
        } else {
            // The end value is only used once the keyframe has fully completed
            if (progress == 1.0F && keyframe.endValue != null) {
                return (PathData) keyframe.endValue;
            }
            value = keyframe.startValue;
        }
        return (PathData) value;
    }
}
