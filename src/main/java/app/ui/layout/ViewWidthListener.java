/*
 * Calls a callback when a view first gets a non-zero measured size, and again each time its
 * measured width changes. It stops listening once a layout pass shows the same width as the last
 * one delivered. The view, the callback and the last width are fixed per instance, so each
 * observed view needs its own listener.
 */
package app.ui.layout;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Function1<View, Unit> listener;

    public final View view;

    /**
     * Stays null until the first delivery, then holds the width most recently passed to the
     * listener.
     */
    public Integer lastWidth;

    public ViewWidthListener(View view, Function1<View, Unit> listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        // The width was already delivered and did not change again: stop listening.
        if ((lastWidth != null) && (lastWidth == this.view.getMeasuredWidth())) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
            return;
        }

        // Both dimensions must be positive, so a view with a width but a height of 0 is not
        // reported yet.
        if ((this.view.getMeasuredWidth() > 0) && (this.view.getMeasuredHeight() > 0)) {
            // Example: a first pass at 0x0 does nothing. A pass at 200x50 stores 200 and invokes.
            // A pass at 240x50 stores 240 and invokes again. A later pass at 240 removes the
            // listener.
            if ((lastWidth == null) || (lastWidth != this.view.getMeasuredWidth())) {
                lastWidth = this.view.getMeasuredWidth();
                listener.invoke(this.view);

            }

        }

    }
}
