/*
 * Pauses and resumes all Glide requests for a context, doing nothing for an activity that is
 * destroyed or finishing. It also holds the shared default ImageRequestConfig that
 * ImageRequestConfig.buildRequest falls back to.
 */
package app.imageload;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideUtils {

    public static final GlideUtils INSTANCE = null;

    /**
     * Mutable shared defaults, read on every buildRequest call for disk cache strategy, error and
     * placeholder.
     */
    public static ImageRequestConfig defaults = new ImageRequestConfig();

    public static final boolean isContextAlive(Context context) {
        // Any context that is not an Activity counts as alive.
        return !(context instanceof Activity) || (!((Activity) context).isDestroyed() && !((Activity) context).isFinishing());
    }

    public static final void pauseGlide(Context context) {
        // Pausing stops the requests of this context until resumeGlide.
        if (!isContextAlive(context)) {
            return;
        }
        Glide.with(context).pauseRequests();
    }

    public static final void resumeGlide(Context context) {
        if (!isContextAlive(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
