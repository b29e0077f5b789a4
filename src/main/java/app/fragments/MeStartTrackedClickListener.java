/*
 * Shared click handler that posts a SwitchTabEvent built with 0 and logs a page_me click at
 * pos_startnow. It matches MeStartClickListener except that it passes 0 instead of 1.
 */
package app.fragments;

import android.view.View;

import app.analytics.EventTracker;

import app.event.SwitchTabEvent;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public final class MeStartTrackedClickListener implements View.OnClickListener {

    public static final MeStartTrackedClickListener INSTANCE = new MeStartTrackedClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = MyZalvaDorFragment.ZERO;
        SwitchTabEvent event = new SwitchTabEvent(0);
        Intrinsics.checkNotNullParameter(event, "event");
        EventBus.getDefault().post(event);
        EventTracker.INSTANCE.logClick("page_me", "pos_startnow", MapsKt.emptyMap());
        // The auto-track report runs only after the event is posted and the click is logged, so if
        // either of those throws, no report is made.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
