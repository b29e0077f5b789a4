/*
 * Tap handler for one bound mission row. It reads the status the adapter stored in the shared
 * IntRef at bind time. For the two claimable states, it calls the adapter's listener with the
 * record and whether the state was 1.
 */
package app.painting;

import android.view.View;

import com.lornefen.kids.coloring.db.record.MissionRecord;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Ref.IntRef;

public final class MissionItemClickListener implements View.OnClickListener {
    public final IntRef status;
    public final MissionAdapter adapter;
    public final MissionRecord mission;

    public MissionItemClickListener(IntRef intRef, MissionAdapter missionAdapter, MissionRecord missionRecord) {
        this.status = intRef;
        this.adapter = missionAdapter;
        this.mission = missionRecord;
    }

    @Override
    public final void onClick(View v2) {
        int _status = this.status.element;
        // 1: progress complete, 2: claimable today
        if (_status == 1 || _status == 2) {
            this.adapter.listener.onMissionAction(this.mission, _status == 1);
        }
        // Analytics click tracking runs on every tap, including statuses 0 and 3, which forward
        // nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(v2);
    }
}
