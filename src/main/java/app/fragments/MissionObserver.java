/*
 * Observes several LiveData sources of the daily-mission fragment, with kind choosing the handler.
 * Kind 0 copies the user's gem count into the fragment's checkedCount and shows it. Kind 1 loads
 * the mission list, either replacing it with a footer added or passing it to the adapter's b. Kind
 * 2 handles a claimed reward: it refreshes the list, shows a dialog, posts events and logs which
 * reward it was. Any other kind refreshes the list and posts a gems event. Kind 2 reads the
 * checkedCount that kind 0 last stored, so the dialog shows the count from the most recent user
 * update.
 */
package app.fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.analytics.EventTracker;

import app.event.CheckInEvent;
import app.event.GemsChangedEvent;

import app.galvivia.GalviViaDialog;

import app.painting.DailyMissionAdapter;

import app.util.DensityUtils;

import com.lornefen.kids.coloring.base.ColorApplication;
import com.lornefen.kids.coloring.databinding.FragmentMissionBinding;
import com.lornefen.kids.coloring.module.user.UserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.kotlinjvm.h_2;

import user.UserManager;

import yd.i_2;
import yd.m_2;

import zd.z_2;

public final class MissionObserver implements Observer {

    public final int kind;
    public final DailyMissionFragment fragment;

    public MissionObserver(DailyMissionFragment dailyMissionFragment, int i) {
        this.kind = i;
        this.fragment = dailyMissionFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                DailyMissionFragment dailyMissionFragment = fragment;
                UserInfo userInfo = (UserInfo) obj;
                int i = DailyMissionFragment.ZERO;
                h_2.e(dailyMissionFragment, "this$0");
                // The count is read from UserManager rather than from the UserInfo passed in, and
                // kind 2 reads it back later as the dialog's gems value.
                dailyMissionFragment.checkedCount = UserManager.INSTANCE.getGems();
                a1.a_2 viewBinding = dailyMissionFragment.binding;
                h_2.c(viewBinding);
                ((FragmentMissionBinding) viewBinding).gemsLayout.gemsText.setText(String.valueOf(dailyMissionFragment.checkedCount));
                return;
            case 1:
                DailyMissionFragment dailyMissionFragment2 = fragment;
                i_2 pair = (i_2) obj;
                int i2 = DailyMissionFragment.ZERO;
                h_2.e(dailyMissionFragment2, "this$0");
                // A false flag replaces the whole list; a true flag hands the list to the
                // adapter's b and does nothing else.
                if (!((Boolean) pair.p).booleanValue()) {
                    a1.a_2 viewBinding2 = dailyMissionFragment2.binding;
                    h_2.c(viewBinding2);
                    View root = ((FragmentMissionBinding) viewBinding2).loadingLayout.getRoot();
                    h_2.d(root, "binding.loading.root");
                    root.setVisibility(8);
                    Context context = ColorApplication.appContext;
                    View view = new View(context);
                    // The footer is a blank view 90 dp tall, converted to pixels; its width is 0
                    // in the layout params.
                    int footerHeight = DensityUtils.dp2px(90.0F);
                    view.setLayoutParams(new ViewGroup.LayoutParams(0, footerHeight));
                    b2.f_2.c(dailyMissionFragment2.getAdapter(), view, 0, 0, 4, null);
                    DailyMissionAdapter adapter = dailyMissionFragment2.getAdapter();
                    List list = (List) pair.q;
                    // This is an identity check: passing the same list object again skips both the
                    // notify and the load-more call. A null list becomes a new empty ArrayList.
                    if (list != adapter.a) {
                        adapter.a = list == null ? new ArrayList<>() : list;
                        adapter.notifyDataSetChanged();
                        // g can be null, in which case the list is replaced without any load-more
                        // call.
                        g2.a_2 loadMoreModule = adapter.g;
                        if (loadMoreModule != null) {
                            loadMoreModule.a();
                            return;
                        }
                        return;
                    }
                    return;
                }
                dailyMissionFragment2.getAdapter().b((Collection) pair.q);
                return;
            case 2:
                DailyMissionFragment dailyMissionFragment3 = fragment;
                m_2 triple = (m_2) obj;
                int i3 = DailyMissionFragment.ZERO;
                h_2.e(dailyMissionFragment3, "this$0");
                dailyMissionFragment3.getAdapter().notifyDataSetChanged();
                GalviViaDialog galviViaDialog = new GalviViaDialog();
                // This shows the gem count stored by the last kind 0 update, and the count comes
                // from the triple's second element.
                galviViaDialog.gems = dailyMissionFragment3.checkedCount;
                galviViaDialog.count = ((Number) triple.q).intValue();
                FragmentManager parentFragmentManager = dailyMissionFragment3.getParentFragmentManager();
                h_2.d(parentFragmentManager, "parentFragmentManager");
                galviViaDialog.k(parentFragmentManager, "");
                GemsChangedEvent gemsEvent = new GemsChangedEvent();
                EventBus.getDefault().post(gemsEvent);
                // The mission id in the triple's first element chooses the reward name that is
                // logged; only the daily check-in also posts a CheckInEvent.
                String str = (String) triple.p;
                EventTracker eventTracker = EventTracker.INSTANCE;
                if (h_2.a(str, "mission_check_in_daily")) {
                    EventBus.getDefault().post(new CheckInEvent());
                    eventTracker.logPageView("page_getreward", ea.a_2.E(new i_2<>("reward_name", "login")));
                    return;
                } else if (h_2.a(str, "mission_coloring")) {
                    eventTracker.logPageView("page_getreward", ea.a_2.E(new i_2<>("reward_name", "coloring")));
                    return;
                } else {
                    String str2 = (String) triple.p;
                    // The id is mapped to a number of days. For example, cumulative_check_in_15
                    // gives 15. Any other id gives 0 but is still logged as count_login.
                    int i4 = h_2.a(str2, "cumulative_check_in_5") ? 5 : h_2.a(str2, "cumulative_check_in_10") ? 10 : h_2.a(str2, "cumulative_check_in_15") ? 15 : h_2.a(str2, "cumulative_check_in_20") ? 20 : h_2.a(str2, "cumulative_check_in_25") ? 25 : 0;
                    EventTracker eventTracker2 = EventTracker.INSTANCE;
                    eventTracker2.logPageView("page_getreward", z_2.U(new i_2<>("reward_name", "count_login"), new i_2<>("count_days", Integer.valueOf(i4))));
                    return;
                }
            default:
                DailyMissionFragment dailyMissionFragment4 = fragment;
                Boolean bool = (Boolean) obj;
                int i5 = DailyMissionFragment.ZERO;
                h_2.e(dailyMissionFragment4, "this$0");
                // The Boolean is not read, so every notification refreshes the list and posts the
                // event.
                dailyMissionFragment4.getAdapter().notifyDataSetChanged();
                EventBus.getDefault().post(new GemsChangedEvent());
                return;
        }
    }
}
