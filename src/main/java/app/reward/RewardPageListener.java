/*
 * Keeps the daily reward header in step with the calendar pager. On each page selection it stores
 * the index in activity.lastIndex and reads year, zero-based month and check-in count from that
 * page's fragment arguments to set the title and shown count. It then reloads that page's adapter
 * and hides the navigation arrows at either end.
 */
package app.reward;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import calendar.CalendarFragment;

import com.lornefen.kids.coloring.databinding.ActivityDalyRewardBinding;
import com.lornefen.kids.coloring.module.checkin.ui.DailyRewardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RewardPageListener extends ViewPager2.OnPageChangeCallback {
    public final DailyRewardActivity activity;
    public RewardPageListener(DailyRewardActivity activity) {
        this.activity = activity;
    }

    @Override  // androidx.viewpager2.widget.ViewPager2$OnPageChangeCallback
    public void onPageSelected(int position) {
        String s;
        // CheckInObserver compares lastIndex with the last page to decide whether to update the
        // header count directly.
        this.activity.lastIndex = position;
        Bundle arguments = this.activity.fragments.get(position).getArguments();
        // Without arguments the title and count keep their old values, but the adapter refresh and
        // arrow visibility below still run.
        if(arguments != null) {
            int year = arguments.getInt("year");
            int month = arguments.getInt("month");
            // Bundle.getInt returns 0 for a missing key; the count on the last page is written by
            // CheckInObserver after a check-in.
            int count = arguments.getInt("count");
            TextView titleView = ((ActivityDalyRewardBinding)this.activity.getBinding()).tvDate4;
            // month is zero-based: month 0 gives case 1 and the January string, month 11 gives
            // case 12 and December; any other value leaves s empty.
            switch(month + 1) {
                case 1: {
                    s = this.activity.getString(2131951758);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.january)");
                    break;
                }
                case 2: {
                    s = this.activity.getString(2131951727);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.february)");
                    break;
                }
                case 3: {
                    s = this.activity.getString(2131951793);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.march)");
                    break;
                }
                case 4: {
                    s = this.activity.getString(2131951649);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.april)");
                    break;
                }
                case 5: {
                    s = this.activity.getString(2131951814);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.may)");
                    break;
                }
                case 6: {
                    s = this.activity.getString(2131951761);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.june)");
                    break;
                }
                case 7: {
                    s = this.activity.getString(2131951760);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.july)");
                    break;
                }
                case 8: {
                    s = this.activity.getString(2131951650);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.august)");
                    break;
                }
                case 9: {
                    s = this.activity.getString(2131951903);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.september)");
                    break;
                }
                case 10: {
                    s = this.activity.getString(2131951874);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.october)");
                    break;
                }
                case 11: {
                    s = this.activity.getString(2131951873);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.november)");
                    break;
                }
                case 12: {
                    s = this.activity.getString(2131951708);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.december)");
                    break;
                }
                default: {
                    s = "";
                }
            }
            // For example month 2 yields the March string followed by a space and the year; an
            // out-of-range month leaves just a space before the year.
            titleView.setText(s + " " + year);
            this.activity.showCount(count);
        }
        // lastIndex was set to position above, so this is the page just selected.
        CalendarFragment currentPage = this.activity.fragments.get(this.activity.lastIndex);
        // A page whose adapter is not created yet is skipped.
        BaseAdapter adapter = currentPage.adapter;
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ((ActivityDalyRewardBinding)this.activity.getBinding()).ivToday2.setVisibility((this.activity.lastIndex == 0 ? 4 : 0));
        ImageView nextButton = ((ActivityDalyRewardBinding)this.activity.getBinding()).ivToday1;
        nextButton.setVisibility((this.activity.lastIndex == this.activity.fragments.size() - 1 ? 4 : 0));
    }
}
