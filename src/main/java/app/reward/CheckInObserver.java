package app.reward;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.analytics.EventTracker;
import calendar.CalendarFragment;
import event.GemsChangedEvent;
import event.MissionChangedEvent;
import app.galvivia.GalviViaDialog;
import app.coloring.query.MissionQueryCondition;
import app.remoteconfig.RewardConfig;
import app.storage.BoxStoreHolder;
import user.UserManager;

import com.lornefen.kids.coloring.databinding.ActivityDalyRewardBinding;
import com.lornefen.kids.coloring.db.record.MissionRecord;
import com.lornefen.kids.coloring.module.checkin.ui.DailyRewardActivity;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import kotlin.Pair;

/**
 * Serves two observers on the daily reward screen. Kind 0 shows or hides the check-in button, and
 * any other kind handles a finished check-in.
 */
public final class CheckInObserver implements Observer {
    public final int kind;
    public final DailyRewardActivity activity;

    public CheckInObserver(DailyRewardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch(this.kind) {
            case 0: {
                DailyRewardActivity activity = this.activity;
                Boolean isSelected = (Boolean)value;
                int defaultIndex = DailyRewardActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View checkInButton = ((ActivityDalyRewardBinding)activity.getBinding()).checkIn6;
                Intrinsics.checkNotNullExpressionValue(checkInButton, "binding.blCheckIn");
                // 8 is View.GONE and 0 is View.VISIBLE, so the button disappears while the value
                // is true.
                checkInButton.setVisibility(isSelected.booleanValue() ? 8 : 0);
                break;
            }
            default: {
                DailyRewardActivity activity = this.activity;
                Boolean isSelected = (Boolean)value;
                int defaultIndex = DailyRewardActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int count = 0;
                // This assumes fragments is not empty. The last page is the one this check-in
                // updates.
                Fragment lastFragment = activity.fragments.get(activity.fragments.size() - 1);
                long now = System.currentTimeMillis();
                BoxStore boxStore = BoxStoreHolder.store;
                List records = null;
                // With no store open, the count stays 0 and nothing fails.
                Box box = boxStore == null ? null : boxStore.boxFor(MissionRecord.class);
                // Today's daily check-in missions decide the shown count.
                if(box != null) {
                    QueryBuilder queryBuilder = box.query();
                    queryBuilder.filter(new MissionQueryCondition("", now, "mission_check_in_daily", 3));
                    records = queryBuilder.build().find();
                }
                if(records != null) {
                    count = records.size();
                }
                CalendarFragment lastPage = activity.fragments.get(activity.fragments.size() - 1);
                // The visible count changes only when the user is on the last page, because other
                // pages show their own counts.
                if(activity.lastIndex == activity.fragments.size() - 1) {
                    activity.showCount(count);
                }
                // RewardPageListener reads this key back, so the new count shows again when the
                // user pages away and returns.
                Bundle arguments = lastFragment.getArguments();
                if(arguments != null) {
                    arguments.putInt("count", count);
                }
                lastPage.refresh();
                ++lastPage.checkInCount;
                (((ActivityDalyRewardBinding)activity.getBinding()).checkIn6).setVisibility(8);
                // The dialog takes the gem total and the configured reward amount as they stand at
                // this moment.
                GalviViaDialog galviViaDialog = new GalviViaDialog();
                galviViaDialog.gems = UserManager.INSTANCE.getGems();
                galviViaDialog.count = RewardConfig.missionReward.getCheckInGems();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                galviViaDialog.show(fragmentManager, "");
                // These events are posted after the dialog is queued, so subscribers reload gems
                // and missions.
                GemsChangedEvent gemsChangedEvent = new GemsChangedEvent();
                EventBus.getDefault().post(gemsChangedEvent);
                MissionChangedEvent missionChangedEvent = new MissionChangedEvent();
                EventBus.getDefault().post(missionChangedEvent);
                EventTracker.INSTANCE.logPageView("page_getreward", MapsKt.mapOf(new Pair<>("reward_name", "login")));
            }
        }
    }
}
