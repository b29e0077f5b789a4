/*
 * Trim settings held as three float keyframe animations for start, end and offset, each registered
 * with the render layer and listened to by this object. Any change is relayed to the listeners
 * list, which PathContent joins for type-1 trims; setContents does nothing.
 */
package app.drawing;

import java.util.ArrayList;
import java.util.List;

import app.animation.BaseKeyframeAnimation;
import app.layer.ContentLayer;
import app.shape.TrimPathData;

/**
 * 裁剪路径内容数据类封装
 */
public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    public final BaseKeyframeAnimation<?, Float> offset;
    public final boolean hidden;
    public final int type;
    public final BaseKeyframeAnimation<?, Float> end;
    public final BaseKeyframeAnimation<?, Float> start;

    public TrimPathContent(ContentLayer renderLayer, TrimPathData trimPathContentData) {
        hidden = trimPathContentData.hidden;
        type = trimPathContentData.type;
        start = trimPathContentData.start.createAnimation();
        end = trimPathContentData.end.createAnimation();
        offset = trimPathContentData.offset.createAnimation();
        renderLayer.addAnimation(start);
        renderLayer.addAnimation(end);
        renderLayer.addAnimation(offset);
        start.listeners.add(this);
        end.listeners.add(this);
        offset.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        // Index loop that re-reads size, so a listener added during dispatch is called in the same
        // pass.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }

    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
