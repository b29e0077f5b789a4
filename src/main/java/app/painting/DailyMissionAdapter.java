/*
 * Binds one day of missions into a card. The header reads a fixed "today" string or the day's
 * yyyy-MM-dd date, and the status image depends on whether the completed count reached the target.
 * A nested MissionAdapter lists that day's records. A mission tap in the nested list goes through
 * DailyMissionForwarder, which adds this day's item and calls this adapter's callback.
 */
package app.painting;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lornefen.kids.coloring.databinding.ItemDailyMissionBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import app.coloring.query.CalendarUtils;
import app.coloring.query.DailyResetCalculator;
import app.mission.DailyMissionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.time.TimeProvider;
import app.ui.base.ItemAdapter;
import app.util.DateFormatCache;
import app.util.DateFormatFactory;

public final class DailyMissionAdapter extends ItemAdapter<DailyMissionItem, ItemDailyMissionBinding> {
    /**
     * Read when a nested mission is tapped, not when a row is bound, so it must be set before the
     * first tap; the no-argument constructor leaves it null.
     */
    public Function3<? super DailyMissionItem, ? super String, ? super Boolean, Unit> callback;

    public DailyMissionAdapter() {
    }

    public DailyMissionAdapter(Function3<? super DailyMissionItem, ? super String, ? super Boolean, Unit> function3) {
        callback = function3;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, DailyMissionItem object) {
        ItemAdapter.ItemViewHolder itemViewHolder2 = (ItemAdapter.ItemViewHolder) viewHolder;
        DailyMissionItem dailyMissionItem2 = (DailyMissionItem) object;
        long dayStart = dailyMissionItem2.getTimestamp();
        Calendar calendar = Calendar.getInstance();
        CalendarUtils.resetField(TimeProvider.system, calendar, 11, 0);
        // Calendar field 13 is SECOND, so the seconds are cleared on top of the field reset above.
        calendar.set(13, 0);
        // todayStart is the point the check below treats as the start of the current day, and the
        // window is half-open and 86,400,000 ms long. For example, todayStart + 3,600,000 shows
        // the today label, while todayStart + 86,400,000 falls to the date branch.
        long todayStart = DailyResetCalculator.getResetTime(calendar, 12, 0, 14, 0);
        TextView textView;
        String text;
        // the day falls on today
        if (dayStart >= todayStart && dayStart < todayStart + 86400000) {
            textView = ((ItemDailyMissionBinding) itemViewHolder2.binding).textView;
            text = getContext().getString(2131951912);
        } else {
            textView = ((ItemDailyMissionBinding) itemViewHolder2.binding).textView;
            long time = dailyMissionItem2.getTimestamp();
            // Looks the formatter up in the cache map by its pattern; on a miss
            // DateFormatFactory.create builds one from the pattern and that map.
            Map<String, SimpleDateFormat> dateFormats = DateFormatCache.dateFormats.get();
            SimpleDateFormat format = dateFormats.get("yyyy-MM-dd");
            text = (format == null ? DateFormatFactory.create("yyyy-MM-dd", dateFormats, "yyyy-MM-dd") : format).format(new Date(time));
        }
        textView.setText(text);

        // A count above the target also counts as done, so 4 of 3 shows the first image.
        if (dailyMissionItem2.getCompletedCount() >= dailyMissionItem2.getTarget()) {
            ((ItemDailyMissionBinding) itemViewHolder2.binding).imageView.setImageResource(2131689490);
        } else {
            ((ItemDailyMissionBinding) itemViewHolder2.binding).imageView.setImageResource(2131689568);
        }

        // A fresh nested adapter and forwarder are made on every bind, so a recycled card reports
        // the item it now shows, not an earlier day's.
        MissionAdapter aadapter = new MissionAdapter(new DailyMissionForwarder(this, dailyMissionItem2));
        aadapter.setList(dailyMissionItem2.getRecords());
        ((ItemDailyMissionBinding) itemViewHolder2.binding).recyclerView.setAdapter(aadapter);
    }
}
