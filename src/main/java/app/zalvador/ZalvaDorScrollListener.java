/*
 * Listens to scrolling of the ZalvaDor detail page list. It pauses image loading while the list
 * settles after a fling and resumes it on any other scroll state, passing the application context
 * both times.
 */
package app.zalvador;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.imageload.GlideUtils;

import com.lornefen.kids.coloring.base.ColorApplication;
import com.lornefen.kids.coloring.module.zalvador.ui.ZalvaDorDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ZalvaDorScrollListener extends RecyclerView.OnScrollListener {
    public final ZalvaDorDetailActivity activity;

    public ZalvaDorScrollListener(ZalvaDorDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // Once the activity is destroyed, scroll events no longer change image loading.
        if (this.activity.isDestroyed()) {
            return;
        }
        // Pause image loading while flinging, resume otherwise
        if (newState == 2) {
            // State 2 is RecyclerView.SCROLL_STATE_SETTLING. A null appContext skips the pause.
            ColorApplication application = ColorApplication.instance;
            Context context = ColorApplication.appContext;
            if (context != null) {
                GlideUtils glideUtils = GlideUtils.INSTANCE;
                GlideUtils.pauseGlide(context);
            }
        } else {
            // Idle (0) and dragging (1) both resume loading here. A null appContext skips the
            // call.
            ColorApplication application = ColorApplication.instance;
            Context context = ColorApplication.appContext;
            if (context != null) {
                GlideUtils glideUtils = GlideUtils.INSTANCE;
                GlideUtils.resumeGlide(context);
            }
        }
    }

}
