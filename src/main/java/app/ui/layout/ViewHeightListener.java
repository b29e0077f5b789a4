/*
 * Calls a callback when a view first gets a non-zero measured size, and again each time its
 * measured height changes. It stops listening once a layout pass shows the same height as the last
 * one delivered. The view, the callback and the last height are fixed per instance, so each
 * observed view needs its own listener.
 */
package app.ui.layout;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Function1<View, Unit> listener;

    public final View view;

    /**
     * Stays null until the first delivery, then holds the height most recently passed to the
     * listener.
     */
    public Integer lastHeight;

    public ViewHeightListener(View view, Function1<View, Unit> listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        // The height was already delivered and did not change again: stop listening.
        if ((lastHeight != null) && (lastHeight == this.view.getMeasuredHeight())) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
            return;
        }

        // Layout passes where either dimension is still 0 are skipped, so the callback never sees
        // an unmeasured view.
        if ((this.view.getMeasuredWidth() > 0) && (this.view.getMeasuredHeight() > 0)) {
            // Example: a first pass at 0x0 does nothing. A pass at 300x100 stores 100 and invokes.
            // A pass at 300x120 stores 120 and invokes again. A later pass at 120 removes the
            // listener.
            if ((lastHeight == null) || (lastHeight != this.view.getMeasuredHeight())) {
                lastHeight = this.view.getMeasuredHeight();
                listener.invoke(this.view);

            }

        }

    }
}
