/*
 * Shared click handler that posts a SwitchTabEvent built with 1 on the default EventBus. It logs a
 * page_me click at pos_startnow with no extra parameters and reports the view to the Sensors Data
 * auto-track helper.
 */
package app.fragments;

import android.view.View;

import app.analytics.EventTracker;

import app.event.SwitchTabEvent;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public final class MeStartClickListener implements View.OnClickListener {

    /**
     * The listener has no state, so this single instance can serve any number of views.
     */
    public static final MeStartClickListener INSTANCE = new MeStartClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SwitchTabEvent event = new SwitchTabEvent(1);
        // The event was just created, so this check always passes.
        Intrinsics.checkNotNullParameter(event, "event");
        EventBus.getDefault().post(event);
        EventTracker.INSTANCE.logClick("page_me", "pos_startnow", MapsKt.emptyMap());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
