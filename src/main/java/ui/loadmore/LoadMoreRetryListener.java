/*
 * Click handler for a load-more footer: when its helper is in the Fail or Complete state, a click
 * starts loading again, and in any other state it changes nothing. After either case the click is
 * reported through SensorsDataAutoTrackHelper.
 */
package ui.loadmore;

import android.view.View;

import app.loadmore.LoadMoreStatus;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Objects;

public final class LoadMoreRetryListener implements View.OnClickListener {
    public final LoadMoreHelper owner;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        LoadMoreHelper helper = owner;
        if (helper.state == LoadMoreStatus.Fail || helper.state == LoadMoreStatus.Complete) {
            helper.showLoading();
        } else {
            Objects.requireNonNull(helper);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public LoadMoreRetryListener(LoadMoreHelper loadMoreHelper) {
        this.owner = loadMoreHelper;
    }
}
