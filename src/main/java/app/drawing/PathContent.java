/*
 * Represents one shape's path: it caches the Path built from a keyframe shape animation, with
 * even-odd fill and trims from preceding TrimPathContents applied. A change in the shape animation
 * or a linked trim marks the cache stale and invalidates the drawable, so the next getPath
 * rebuilds it. Trims and modifiers are linked only in setContents.
 */
package app.drawing;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import app.animation.BaseKeyframeAnimation;
import app.animation.PathKeyframeAnimation;
import app.layer.ContentLayer;
import app.render.AnimationDrawable;
import app.shape.ShapeContentData;

/**
 * 封装的单个绘图路径内容
 */
public class PathContent implements PathSource, BaseKeyframeAnimation.AnimationListener {
    public final Path path = new Path();
    public final PathTrimmer pathTrimmer = new PathTrimmer();
    public final boolean hidden;
    public final AnimationDrawable drawable;
    public final PathKeyframeAnimation shapeAnimation;
    public boolean pathValid;

    public PathContent(AnimationDrawable drawable, ContentLayer renderLayer, ShapeContentData shapeContentData) {
        hidden = shapeContentData.hidden;
        this.drawable = drawable;
        shapeAnimation = shapeContentData.shape.createAnimation();
        renderLayer.addAnimation(shapeAnimation);
        shapeAnimation.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        // The path is only marked stale here; getPath rebuilds it on the next call.
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        List<PathModifier> pathModifiers = null;
        // Only type-1 TrimPathContents become trims, with this object listening to them; other
        // types are not added as trims. Other PathModifiers go to the shape animation, which gets
        // null when there are none.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent && ((TrimPathContent)content).type == 1) {
                pathTrimmer.trimPaths.add((TrimPathContent) content);
                ((TrimPathContent)content).listeners.add(this);
            }
            else if (content instanceof PathModifier) {
                if (pathModifiers == null) {
                    pathModifiers = new ArrayList<>();
                }
                pathModifiers.add((PathModifier) content);
            }
        }
        shapeAnimation.modifiers = pathModifiers;
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();
        // Hidden content caches an empty path.
        if (hidden) {
            pathValid = true;
            return path;
        }
        final Path value = shapeAnimation.getValue();
        // A null shape value returns the emptied path without setting pathValid, so the next call
        // tries again.
        if (value == null) {
            return path;
        }
        path.set(value);
        // EVEN_ODD is applied after copying, on every rebuild, before trimming.
        path.setFillType(Path.FillType.EVEN_ODD);
        pathTrimmer.trim(path);
        pathValid = true;
        return path;
    }
}
