/*
 * Describes one animated segment: start and end values, the frames they span and the interpolators
 * that shape the change between them. Start and end progress are derived lazily from the owning
 * timeline as fractions of its duration. Both are cached in fields where Float.MIN_VALUE means not
 * yet computed. Without a timeline a keyframe covers the whole range from 0 to 1, and with no
 * interpolator of any kind it counts as static.
 */
package app.animation2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import composition.Timeline;

public class Keyframe<T> {
   public PointF endPoint = null;
   public T endValue;
   public Float endFrame;
   public float startValueFloat = -3.9876458E06F;
   public float endValueFloat = -3.9876458E06F;
   public final T startValue;
   public int startValueInt = 784923401;
   public int endValueInt = 784923401;
   public final Timeline timeline;
   public final Interpolator xInterpolator;
   public final Interpolator yInterpolator;
   /**
    * Cache for getStartProgress, where Float.MIN_VALUE marks it as not yet computed; endProgress
    * below works the same way for getEndProgress.
    */
   public float startProgress = Float.MIN_VALUE;
   public float endProgress = Float.MIN_VALUE;
   public PointF startPoint = null;
   public final Interpolator interpolator;
   public final float startFrame;

   /**
    * Computed once on first call from startFrame, the timeline's start frame and its duration,
    * then served from the cache.
    */
   public float getStartProgress() {
      if (this.timeline == null) {
         return 0.0F;
      } else {
         if (this.startProgress == Float.MIN_VALUE) {
            // Example: a timeline starting at frame 0 with 100 frames and a start frame of 25
            // gives 0.25.
            this.startProgress = (this.startFrame - this.timeline.startFrame) / this.timeline.getDurationFrames();
         }

         return this.startProgress;
      }
   }

   /**
    * Constant keyframe: start and end share one value and there is no timeline or interpolator, so
    * progress spans 0 to 1 and isStatic is true.
    */
   public Keyframe(T value) {
      this.startValue = value;
      this.endValue = value;
      this.timeline = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
      this.interpolator = null;
      this.xInterpolator = null;
      this.yInterpolator = null;
   }

   public Keyframe(Timeline timeline, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
      this.timeline = timeline;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   public Keyframe(Timeline timeline, T startValue, T endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
      this.timeline = timeline;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = null;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   public Keyframe(Timeline timeline, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
      this.timeline = timeline;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Half-open test: a progress equal to the end progress lies outside this keyframe.
    */
   public boolean containsProgress(float progress) {
      return progress >= this.getStartProgress() && progress < this.getEndProgress();
   }

   public float getEndProgress() {
      if (this.timeline == null) {
         return 1.0F;
      } else {
         if (this.endProgress == Float.MIN_VALUE) {
            // A null end frame means the segment runs to the end of the timeline.
            if (this.endFrame == null) {
               this.endProgress = 1.0F;
            } else {
               float start = this.getStartProgress();
               float end = (float)this.endFrame;
               float begin = this.startFrame;
               // Adds the segment's length, as a fraction of the duration, to the start progress.
               // Example: frames 25 to 75 over 100 frames give 0.25 + 0.5 = 0.75.
               end = (end - begin) / this.timeline.getDurationFrames() + start;
               this.endProgress = end;
            }
         }

         return this.endProgress;
      }
   }

   public boolean isStatic() {
      boolean result;
      // Static when all three interpolators are null, which includes the constant keyframe built
      // from a single value.
      if (this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Keyframe{startValue=");
      builder.append(this.startValue);
      builder.append(", endValue=");
      builder.append(this.endValue);
      builder.append(", startFrame=");
      builder.append(this.startFrame);
      builder.append(", endFrame=");
      builder.append(this.endFrame);
      builder.append(", interpolator=");
      builder.append(this.interpolator);
      builder.append('}');
      return builder.toString();
   }
}
