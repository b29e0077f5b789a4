/*
 * Shared click handler that posts a SwitchTabEvent built with 0 on the default EventBus and logs a
 * page_me click at pos_startnow. Unlike the tracked variant, it does not report the view to the
 * auto-track helper.
 */
package app.fragments;

import android.view.View;

import app.analytics.EventTracker;

import app.event.SwitchTabEvent;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public final class MeStartPlainClickListener implements View.OnClickListener {

    /**
     * The listener is stateless, so one instance serves all views.
     */
    public static final MeStartPlainClickListener INSTANCE = new MeStartPlainClickListener();

    @Override
    public final void onClick(View view) {
        int i = MyZalvaDorFragment.ZERO;
        SwitchTabEvent event = new SwitchTabEvent(0);
        Intrinsics.checkNotNullParameter(event, "event");
        EventBus.getDefault().post(event);
        EventTracker.INSTANCE.logClick("page_me", "pos_startnow", MapsKt.emptyMap());
    }
}
