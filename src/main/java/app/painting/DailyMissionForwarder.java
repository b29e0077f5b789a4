/*
 * Bridges a tap in a nested mission list to DailyMissionAdapter's callback. It adds the day item
 * it was built with and passes the record's action code and the flag unchanged.
 */
package app.painting;

import com.lornefen.kids.coloring.db.record.MissionRecord;

import app.mission.DailyMissionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DailyMissionForwarder implements MissionAdapter.MissionActionListener {
    public final DailyMissionAdapter adapter;
    public final DailyMissionItem item;

    @Override
    public void onMissionAction(MissionRecord missionRecord, boolean receivedAll) {
        // The callback is fetched from the adapter at tap time, so a callback replaced after
        // binding is still the one called.
        Function3<? super DailyMissionItem, ? super String, ? super Boolean, Unit> callback = this.adapter.callback;
        callback.invoke(this.item, missionRecord.getActionCode(), receivedAll);
    }

    public DailyMissionForwarder(DailyMissionAdapter dailyMissionAdapter, DailyMissionItem dailyMissionItem) {
        this.adapter = dailyMissionAdapter;
        this.item = dailyMissionItem;
    }
}
