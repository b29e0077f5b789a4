package com.lornefen.kids.coloring.module.fillcolor.widget;

import android.os.Message;

import com.ralrilor.game.pbn.fill.ColorFiller;

/**
 * Ripple fill progress: redraws the view per frame; at the end counts the ripple, lets the next
 * request run and hands the region to the main handler (message 102).
 */
public class ColorRippleCallback implements ColorFiller.FillCallback {
    private final FillColorNumberView view;
    private final FillColorNumberView.RippleInfo ripple;

    public ColorRippleCallback(FillColorNumberView view, FillColorNumberView.RippleInfo ripple) {
        this.view = view;
        this.ripple = ripple;
    }

    @Override
    public void onFrame() {
        view.postInvalidate();
    }

    @Override
    public void onFinished(long duration) {
        view.rippleCount.incrementAndGet();
        view.totalDuration.addAndGet(duration);
        view.lastRippleTime.set(System.currentTimeMillis());
        view.rippleFinished.set(true);
        view.postInvalidate();
        Message message = Message.obtain();
        message.what = 102;
        message.arg1 = ripple.regionId;
        view.mainHandler.sendMessage(message);
    }
}
