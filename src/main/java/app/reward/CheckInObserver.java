package app.reward;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.c0_2;
import androidx.lifecycle.u_2;

import app.analytics.EventTracker;
import calendar.MonthCalendarFragment;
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

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import app.kotlinjvm.h_2;

import org.greenrobot.eventbus.EventBus;

import yd.i_2;

/**
 * Serves two observers on the daily reward screen. Kind 0 shows or hides the check-in button, and
 * any other kind handles a finished check-in.
 */
public final class CheckInObserver implements u_2 {
    public final int kind;
    public final DailyRewardActivity activity;

    public CheckInObserver(DailyRewardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override  // androidx.lifecycle.u_2
    public final void l(Object value) {
        switch(this.kind) {
            case 0: {
                DailyRewardActivity activity = this.activity;
                Boolean isSelected = (Boolean)value;
                int defaultIndex = DailyRewardActivity.defaultIndex;
                h_2.e(activity, "this$0");
                View checkInButton = ((ActivityDalyRewardBinding)activity.getBinding()).blCheckIn;
                h_2.d(checkInButton, "binding.blCheckIn");
                // 8 is View.GONE and 0 is View.VISIBLE, so the button disappears while the value
                // is true.
                checkInButton.setVisibility(isSelected.booleanValue() ? 8 : 0);
                break;
            }
            default: {
                DailyRewardActivity activity = this.activity;
                Boolean isSelected = (Boolean)value;
                int defaultIndex = DailyRewardActivity.defaultIndex;
                h_2.e(activity, "this$0");
                int count = 0;
                // This assumes fragments is not empty. The last page is the one this check-in
                // updates.
                Fragment lastFragment = activity.fragments.get(activity.fragments.size() - 1);
                long now = System.currentTimeMillis();
                BoxStore boxStore = BoxStoreHolder.store;
                List records = null;
                // With no store open, the count stays 0 and nothing fails.
                sd.a_2 box = boxStore == null ? null : boxStore.e(MissionRecord.class);
                // Today's daily check-in missions decide the shown count.
                if(box != null) {
                    QueryBuilder queryBuilder = box.e();
                    queryBuilder.H(new MissionQueryCondition("", now, "mission_check_in_daily", 3));
                    records = queryBuilder.e().e();
                }
                if(records != null) {
                    count = records.size();
                }
                MonthCalendarFragment lastPage = activity.fragments.get(activity.fragments.size() - 1);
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
                (((ActivityDalyRewardBinding)activity.getBinding()).blCheckIn).setVisibility(8);
                // The dialog takes the gem total and the configured reward amount as they stand at
                // this moment.
                GalviViaDialog galviViaDialog = new GalviViaDialog();
                galviViaDialog.gems = UserManager.INSTANCE.getGems();
                galviViaDialog.count = RewardConfig.missionReward.amount;
                c0_2 fragmentManager = activity.o();
                h_2.d(fragmentManager, "supportFragmentManager");
                galviViaDialog.k(fragmentManager, "");
                // These events are posted after the dialog is queued, so subscribers reload gems
                // and missions.
                GemsChangedEvent gemsChangedEvent = new GemsChangedEvent();
                EventBus.getDefault().post(gemsChangedEvent);
                MissionChangedEvent missionChangedEvent = new MissionChangedEvent();
                EventBus.getDefault().post(missionChangedEvent);
                EventTracker.INSTANCE.logPageView("page_getreward", ea.a_2.E(new i_2<>("reward_name", "login")));
            }
        }
    }
}
