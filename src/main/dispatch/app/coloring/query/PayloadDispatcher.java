package app.coloring.query;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import calendar.CalendarAdapter;
import calendar.CalendarDay;
import calendar.CalendarFragment;

import com.lornefen.kids.coloring.R;
import com.lornefen.kids.coloring.databinding.ActivityFeedbackBinding;
import com.lornefen.kids.coloring.databinding.ActivityMainBinding;
import com.lornefen.kids.coloring.databinding.ActivitySettingBinding;
import com.lornefen.kids.coloring.databinding.FragmentCalendarBinding;
import com.lornefen.kids.coloring.databinding.FragmentMeBinding;
import com.lornefen.kids.coloring.databinding.FragmentMyPaintingBinding;
import com.lornefen.kids.coloring.databinding.FragmentMyZalvaDorBinding;
import com.lornefen.kids.coloring.db.record.MissionRecord;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;
import com.lornefen.kids.coloring.module.home.ui.MainActivity;
import com.lornefen.kids.coloring.module.setting.ui.FeedbackActivity;
import com.lornefen.kids.coloring.module.setting.ui.SettingActivity;

import io.objectbox.query.QueryFilter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.fragments.MeFragment;
import app.fragments.MeStartPlainClickListener;
import app.fragments.MyPaintingFragment;
import app.fragments.MyZalvaDorFragment;

import app.util.DayUtil;

/**
 * One object serves many callback interfaces. The constructor's target type fixes kind, and only
 * the callbacks that cast target to that type can run; any other one fails on its cast. Kinds with
 * no case of their own, such as 2, 6 and 8, take the default branch of their switch.
 */
public final class PayloadDispatcher implements QueryFilter, Observer, NestedScrollView.OnScrollChangeListener {

    // Selects which of the callbacks below this instance runs; set by the constructor.
    public final int kind;
    public final Object target;

    @Override
    public final boolean keep(Object obj) {
        switch (this.kind) {
            case 0:
                MissionRecord missionRecord = (MissionRecord) this.target;
                MissionRecord missionRecord2 = (MissionRecord) obj;
                Intrinsics.checkNotNullParameter(missionRecord, "$entity");
                // Two mission records match only on the same calendar day with equal action code
                // (the action code is the mission type).
                return DayUtil.INSTANCE.isSameDay(missionRecord2.getMissionDate(), missionRecord.getMissionDate()) && Intrinsics.areEqual(missionRecord2.getActionCode(), missionRecord.getActionCode());
            default:
                ColoringEntity coloringEntity = (ColoringEntity) this.target;
                ColoringEntity coloringEntity2 = (ColoringEntity) obj;
                Intrinsics.checkNotNullParameter(coloringEntity, "$entity");
                // Coloring entities match on coloring id alone.
                return Intrinsics.areEqual(coloringEntity2.getColoringId(), coloringEntity.getColoringId());
        }
    }


    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        float f;
        switch (this.kind) {
            case 7:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                int height = ((ActivityFeedbackBinding) feedbackActivity.getBinding()).title.getRoot().getHeight();
                float f2 = 1.0f;
                // Alpha rises in proportion to the scroll until the title bar height is reached.
                // With height 100 and scrollY 40 it is 0.4, and from 100 on it stays 1.
                if (i2 < height) {
                    f2 = (float) Math.abs(i2) / height;
                }
                ((ActivityFeedbackBinding) feedbackActivity.getBinding()).statusBarPlaceholder.setAlpha(f2);
                return;
            default:
                SettingActivity settingActivity = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                int height2 = ((ActivitySettingBinding) settingActivity.getBinding()).titleBinding.getRoot().getHeight();
                // Same fade as the feedback screen, applied to the divider instead of the
                // placeholder.
                if (i2 < height2) {
                    f = (float) Math.abs(i2) / height2;
                } else {
                    f = 1.0f;
                }
                ((ActivitySettingBinding) settingActivity.getBinding()).space.setAlpha(f);
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 1: {
                CalendarFragment calendarFragment = (CalendarFragment) this.target;
                List list = (List) obj;
                int i = CalendarFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(calendarFragment, "this$0");
                ArrayList<CalendarDay> arrayList = new ArrayList<>();
                int previousDayCount = calendarFragment.getDayCount(1);
                Calendar calendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; setting day 1 lets
                // DAY_OF_WEEK give the weekday of the month's first day.
                calendar.set(1, calendarFragment.year);
                calendar.set(2, calendarFragment.month);
                calendar.set(5, 1);
                int i2 = calendar.get(7);
                // Leading cells equal the day-of-week index of the 1st minus one, with Sunday as
                // 1. If the 1st is a Wednesday (4) and the previous month has 30 days, the cells
                // are 28, 29 and 30.
                int i3 = i2 - 1;
                // Leading cells: last days of the previous month.
                for (int i4 = 0; i4 < i3; i4++) {
                    arrayList.add(new CalendarDay(0, 0, previousDayCount - (((i2 - i4) - 1) - 1)));
                }
                int dayCount = calendarFragment.getDayCount(0);
                for (int i5 = 0; i5 < dayCount; i5++) {
                    CalendarDay day = new CalendarDay(calendarFragment.year, calendarFragment.month, i5 + 1);
                    long dayMillis = calendarFragment.getDayMillis(i5 + 1);
                    day.timeMillis = dayMillis;
                    Calendar today = Calendar.getInstance();
                    today.set(11, 0);
                    today.set(13, 0);
                    today.set(12, 0);
                    today.set(14, 0);
                    long todayStart = today.getTimeInMillis();
                    // A day is today when its millis fall in the half-open range [start of today,
                    // start of today + 86,400,000 ms).
                    day.isToday = dayMillis >= todayStart && dayMillis < 86400000 + todayStart;
                    day.isCurrentMonth = true;
                    Calendar now = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(now, "getInstance()");
                    now.setTime(new Date());
                    // isFuture is only set while the current month is shown; in any other month it
                    // keeps its default.
                    if (now.get(1) == calendarFragment.year && now.get(2) == calendarFragment.month) {
                        Calendar current = Calendar.getInstance();
                        Intrinsics.checkNotNullExpressionValue(current, "getInstance()");
                        current.setTime(new Date());
                        day.isFuture = i5 + 1 > current.get(5);
                    }
                    Intrinsics.checkNotNullExpressionValue(list, "list");
                    for (MissionRecord record : (Iterable<MissionRecord>) list) {
                        if (DayUtil.INSTANCE.isSameDay(record.getMissionDate(), day.timeMillis)) {
                            day.hasMission = true;
                        }
                    }
                    arrayList.add(day);
                }
                // Pad the grid to five or six full weeks.
                if (29 <= arrayList.size() && arrayList.size() <= 34) {
                    int size = 35 - arrayList.size();
                    for (int i6 = 0; i6 < size; i6++) {
                        arrayList.add(new CalendarDay(0, 0, i6 + 1));
                    }
                } else if (36 <= arrayList.size() && arrayList.size() <= 41) {
                    int size2 = 42 - arrayList.size();
                    for (int i7 = 0; i7 < size2; i7++) {
                        arrayList.add(new CalendarDay(0, 0, i7 + 1));
                    }
                }
                calendarFragment.adapter = new CalendarAdapter(arrayList, calendarFragment.requireContext());
                ViewBinding binding = calendarFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((FragmentCalendarBinding) binding).calendarGrid.setAdapter(calendarFragment.adapter);
                return;
            }
            case 3: {
                MainActivity mainActivity = (MainActivity) this.target;
                Boolean bool = (Boolean) obj;
                int i8 = MainActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                View redDot = ((ActivityMainBinding) mainActivity.getBinding()).ivRedDot;
                Intrinsics.checkNotNullExpressionValue(redDot, "binding.ivRedDot");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // The red dot is visible only while the value is true; otherwise it is GONE (8).
                redDot.setVisibility(!bool.booleanValue() ? 8 : 0);
                return;
            }
            case 4: {
                MeFragment meFragment = (MeFragment) this.target;
                Integer num = (Integer) obj;
                int i9 = MeFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(meFragment, "this$0");
                ViewBinding binding2 = meFragment.binding;
                Intrinsics.checkNotNull(binding2);
                ((FragmentMeBinding) binding2).nicknameText.setText(String.valueOf(num));
                return;
            }
            case 5: {
                MyPaintingFragment myPaintingFragment = (MyPaintingFragment) this.target;
                List list2 = (List) obj;
                int i10 = MyPaintingFragment.EMPTY_SIZE;
                Intrinsics.checkNotNullParameter(myPaintingFragment, "this$0");
                ViewBinding binding3 = myPaintingFragment.binding;
                Intrinsics.checkNotNull(binding3);
                View loadingRoot = ((FragmentMyPaintingBinding) binding3).loading.getRoot();
                Intrinsics.checkNotNullExpressionValue(loadingRoot, "binding.loading.root");
                loadingRoot.setVisibility(8);
                myPaintingFragment.getAdapter().setList(list2);
                myPaintingFragment.showEmptyView(list2.size());
                return;
            }
            default: {
                MyZalvaDorFragment myZalvaDorFragment = (MyZalvaDorFragment) this.target;
                List list3 = (List) obj;
                int i11 = MyZalvaDorFragment.ZERO;
                Intrinsics.checkNotNullParameter(myZalvaDorFragment, "this$0");
                ViewBinding binding4 = myZalvaDorFragment.binding;
                Intrinsics.checkNotNull(binding4);
                View loadingRoot2 = ((FragmentMyZalvaDorBinding) binding4).loadingLayout.getRoot();
                Intrinsics.checkNotNullExpressionValue(loadingRoot2, "binding.loading.root");
                loadingRoot2.setVisibility(8);
                myZalvaDorFragment.getAdapter().setList(list3);
                Intrinsics.checkNotNullExpressionValue(list3, "it");
                myZalvaDorFragment.showEmptyView(list3);
                // The custom empty view is built only for an empty list; the adapter has already
                // been given the list above.
                if (list3.isEmpty()) {
                    View emptyView = LayoutInflater.from(myZalvaDorFragment.getContext()).inflate(R.layout.view_empty_my_pic_book, null);
                    ((ImageView) emptyView.findViewById(R.id.ivEmpty)).setImageResource(R.mipmap.empty_icon_pic_book);
                    ((TextView) emptyView.findViewById(R.id.tvTipTitle)).setText(myZalvaDorFragment.getString(R.string.story_book_empty_tip));
                    ((TextView) emptyView.findViewById(R.id.tvStartPlain)).setOnClickListener(MeStartPlainClickListener.INSTANCE);
                    myZalvaDorFragment.getAdapter().setEmptyView(emptyView);
                }
                return;
            }
        }
    }

    public PayloadDispatcher(MeFragment target) {
        kind = 4;
        this.target = target;
    }

    public PayloadDispatcher(MyPaintingFragment target) {
        kind = 5;
        this.target = target;
    }

    public PayloadDispatcher(MyZalvaDorFragment target) {
        kind = 6;
        this.target = target;
    }

    public PayloadDispatcher(MissionRecord target) {
        kind = 0;
        this.target = target;
    }

    public PayloadDispatcher(ColoringEntity target) {
        kind = 2;
        this.target = target;
    }

    public PayloadDispatcher(MainActivity target) {
        kind = 3;
        this.target = target;
    }

    public PayloadDispatcher(FeedbackActivity target) {
        kind = 7;
        this.target = target;
    }

    public PayloadDispatcher(SettingActivity target) {
        kind = 8;
        this.target = target;
    }

    public PayloadDispatcher(CalendarFragment target) {
        kind = 1;
        this.target = target;
    }

}
