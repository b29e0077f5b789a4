/*
 * Pauses Glide loading while the list settles after a fling, and resumes it on any other scroll
 * state. It does nothing once the owner fragment reports it is destroyed or has no context.
 */
package app.fragments;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.imageload.GlideUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final MyPaintingFragment owner;

    public ScrollStateListener(MyPaintingFragment myPaintingFragment) {
        super();
        owner = myPaintingFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, i);
        // Once the fragment is destroyed, Glide is neither paused nor resumed.
        if (owner.getDestroyed()) {
            return;
        }
        Context context = owner.getContext();
        // State 2 is RecyclerView.SCROLL_STATE_SETTLING; idle and dragging both fall through to
        // the resume below.
        if (i == 2) {
            if (context != null) {
                GlideUtils instance = GlideUtils.INSTANCE;
                GlideUtils.pauseGlide(context);
                return;
            }
            return;
        }
        if (context != null) {
            GlideUtils instance2 = GlideUtils.INSTANCE;
            GlideUtils.resumeGlide(context);
        }
    }
}
