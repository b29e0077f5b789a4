/*
 * Binds one mission record into a row and decides what a tap on it will do. The action code picks
 * the content: the coloring mission and the daily check-in get a title, an icon, and a description
 * whose bracketed part is highlighted when dated today. Any other code appears only as a milestone
 * row on qualifying cumulative days and is hidden otherwise. A shared tail then clamps and shows
 * the progress and stores a status number in an IntRef, along with the tip, icon background and
 * clickability. MissionItemClickListener reads that number on tap and calls MissionActionListener.
 */
package app.painting;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lornefen.kids.coloring.databinding.ItemMissionBinding;
import com.lornefen.kids.coloring.db.record.MissionRecord;

import java.util.Calendar;

import app.coloring.query.CalendarUtils;
import app.coloring.query.DailyResetCalculator;
import kotlin.jvm.internal.Ref.IntRef;
import app.time.TimeProvider;
import app.ui.base.ItemAdapter;

public final class MissionAdapter extends ItemAdapter<MissionRecord, ItemMissionBinding> {
    /**
     * Called by MissionItemClickListener for taps in the claimable states; DailyMissionAdapter
     * supplies a DailyMissionForwarder here.
     */
    public MissionActionListener listener;

    public MissionAdapter(MissionActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, MissionRecord object) {
        ItemAdapter.ItemViewHolder holder = (ItemAdapter.ItemViewHolder) viewHolder;
        MissionRecord item = (MissionRecord) object;
        if ("mission_coloring".equals(item.getActionCode())) {
            ((ItemMissionBinding) holder.binding).tvMissionName.setText(getContext().getText(2131951767));
            String string = getContext().getString(2131951672, Integer.valueOf(item.getGemsCount()));
            // the text between "[" and "]" is highlighted, the brackets are removed
            int index = string.indexOf("[");
            String first = string.replace("[", "");
            // index2 is searched after the "[" is removed, so it already matches the stripped
            // text. For "Get [5 gems] now", index is 4, first is "Get 5 gems] now" and index2 is
            // 10, so the span 4..10 covers "5 gems". The resource must hold "[" before "]", since
            // setSpan rejects a -1 start.
            int index2 = first.indexOf("]");
            String string2 = first.replace("]", "");
            long time = item.getMissionDate();
            Calendar calendar = Calendar.getInstance();
            CalendarUtils.resetField(TimeProvider.system, calendar, 11, 0);
            calendar.set(13, 0);
            long todayStart = DailyResetCalculator.getResetTime(calendar, 12, 0, 14, 0);
            // Only a mission dated inside today's half-open 24-hour window gets the highlight;
            // other days show the same text plain.
            if (time >= todayStart && time < todayStart + 86400000) {
                SpannableStringBuilder builder = new SpannableStringBuilder(string2);
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // the span is not colored.
                builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(2131099743)),
                        index, index2, 33);
                ((ItemMissionBinding) holder.binding).tvDesc.setText(builder);
            } else {
                ((ItemMissionBinding) holder.binding).tvDesc.setText(string2);
            }
            ((ItemMissionBinding) holder.binding).ivIcon.setImageResource(2131689529);
            View view = ((ItemMissionBinding) holder.binding).tvProgress;
            // 0 is View.VISIBLE. The row is made visible again here because a recycled holder may
            // have been hidden with 8 (GONE) by the milestone branch.
            view.setVisibility(0);
            ((ItemMissionBinding) holder.binding).root.setSelected(false);
            ((ItemMissionBinding) holder.binding).root.setVisibility(0);
            ((ItemMissionBinding) holder.binding).getRoot().setVisibility(0);
        } else if (!"mission_check_in_daily".equals(item.getActionCode())) {
            View view;
            int i;
            if (item.getCurrentProgress() >= item.getTotalProgress()) {
                int cumulativeDays = item.getCumulativeDays();
                // Shown only when progress is complete and cumulative days is 5, 10, 15, 20 or 25.
                // For example, 10 passes, 7 fails the modulo and 30 fails the upper bound of 29;
                // every other case hides the row.
                if (1 <= cumulativeDays && cumulativeDays <= 29 && item.getCumulativeDays() % 5 == 0) {
                    ((ItemMissionBinding) holder.binding).tvMissionName.setText(getContext().getText(2131951701));
                    ((ItemMissionBinding) holder.binding).tvMissionName.setTextColor(getContext().getResources().getColor(2131099726));
                    ((ItemMissionBinding) holder.binding).tvDesc.setTextColor(getContext().getResources().getColor(2131099729));
                    String string3 = getContext().getResources().getString(2131951702,
                            Integer.valueOf(item.getCumulativeDays()), Integer.valueOf(item.getGemsCount()));
                    // Same bracket stripping as the coloring branch, but the highlight is applied
                    // whatever the mission date.
                    int index3 = string3.indexOf("[");
                    String string4 = string3.replace("[", "");
                    int index4 = string4.indexOf("]");
                    String string5 = string4.replace("]", "");
                    SpannableStringBuilder builder2 = new SpannableStringBuilder(string5);
                    builder2.setSpan(
                            new ForegroundColorSpan(getContext().getResources().getColor(2131099743)),
                            index3, index4, 33);
                    ((ItemMissionBinding) holder.binding).tvDesc.setText(builder2);
                    ((ItemMissionBinding) holder.binding).ivIcon.setImageResource(2131689505);
                    ((ItemMissionBinding) holder.binding).progress.setProgressColor(-1);
                    View view2 = ((ItemMissionBinding) holder.binding).tvProgress;
                    // 8 is View.GONE, so milestone rows show no x/y progress text;
                    // setSelected(true) here is why the other branches clear selected.
                    view2.setVisibility(8);
                    ((ItemMissionBinding) holder.binding).root.setSelected(true);
                    view = ((ItemMissionBinding) holder.binding).root;
                    i = 0;
                } else {
                    view = ((ItemMissionBinding) holder.binding).root;
                    i = 8;
                }
            } else {
                view = ((ItemMissionBinding) holder.binding).root;
                i = 8;
            }
            // The binding's root field and getRoot() both receive the same visibility, so a hidden
            // milestone row takes no space in the list.
            view.setVisibility(i);
            ((ItemMissionBinding) holder.binding).getRoot().setVisibility(i);
        } else {
            ((ItemMissionBinding) holder.binding).tvMissionName.setText(getContext().getText(2131951704));
            // Daily check-in uses the same description handling as the coloring mission, but with
            // its own strings and icon, and its progress text stays hidden.
            String string = getContext().getString(2131951705, Integer.valueOf(item.getGemsCount()));
            int index2 = string.indexOf("[");
            String first = string.replace("[", "");
            int closeIndex = first.indexOf("]");
            String stripped = first.replace("]", "");
            long time = item.getMissionDate();
            Calendar calendar = Calendar.getInstance();
            CalendarUtils.resetField(TimeProvider.system, calendar, 11, 0);
            calendar.set(13, 0);
            long todayStart = DailyResetCalculator.getResetTime(calendar, 12, 0, 14, 0);
            if (time >= todayStart && time < todayStart + 86400000) {
                SpannableStringBuilder builder3 = new SpannableStringBuilder(stripped);
                builder3.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(2131099743)),
                        index2, closeIndex, 33);
                ((ItemMissionBinding) holder.binding).tvDesc.setText(builder3);
            } else {
                ((ItemMissionBinding) holder.binding).tvDesc.setText(stripped);
            }
            ((ItemMissionBinding) holder.binding).ivIcon.setImageResource(2131689489);
            View statusView = ((ItemMissionBinding) holder.binding).tvProgress;
            statusView.setVisibility(8);
            ((ItemMissionBinding) holder.binding).root.setSelected(false);
            ((ItemMissionBinding) holder.binding).root.setVisibility(0);
            ((ItemMissionBinding) holder.binding).getRoot().setVisibility(0);
        }

        // The clamp is written back into the record itself, so 7 of 5 becomes 5, giving "5/5" and
        // 100 percent.
        item.setCurrentProgress(item.getCurrentProgress() > item.getTotalProgress() ? item.getTotalProgress()
                : item.getCurrentProgress());
        ((ItemMissionBinding) holder.binding).tvProgress.setText(item.getCurrentProgress() + "/" + item.getTotalProgress());
        ((ItemMissionBinding) holder.binding).progress.setPercentage((item.getCurrentProgress() * 100) / item.getTotalProgress());
        // Status for the tap handler: 0 when received, 1 when complete and unclaimed, 2 when in
        // progress today, 3 when in progress on another day. A fresh IntRef is made on each bind
        // and is shared only with this bind's listener.
        IntRef status = new IntRef();
        // A received mission stays at status 0 and is not clickable; when not dated today, its
        // texts also take the color used for expired rows.
        if (item.isReceived()) {
            ((ItemMissionBinding) holder.binding).tvTip.setText(getContext().getString(2131951895));
            ((ItemMissionBinding) holder.binding).ivIconBg.setImageResource(2131689490);
            ((ItemMissionBinding) holder.binding).bg.setSelected(false);
            ((ItemMissionBinding) holder.binding).bg.setClickable(false);
            long time = item.getMissionDate();
            Calendar calendar = Calendar.getInstance();
            CalendarUtils.resetField(TimeProvider.system, calendar, 11, 0);
            calendar.set(13, 0);
            long todayStart = DailyResetCalculator.getResetTime(calendar, 12, 0, 14, 0);
            if (!(time >= todayStart && time < todayStart + 86400000)) {
                ((ItemMissionBinding) holder.binding).tvMissionName.setTextColor(getContext().getResources().getColor(2131099731));
                ((ItemMissionBinding) holder.binding).tvDesc
                        .setTextColor(getContext().getResources().getColor(2131099731));
            }
        } else if (item.getCurrentProgress() >= item.getTotalProgress()) {
            status.element = 1;
            ((ItemMissionBinding) holder.binding).tvTip.setText(getContext().getString(2131951740,
                    Integer.valueOf(item.getGemsCount())));
            ((ItemMissionBinding) holder.binding).ivIconBg.setImageResource(2131689521);
            ((ItemMissionBinding) holder.binding).bg.setSelected(true);
            ((ItemMissionBinding) holder.binding).bg.setClickable(true);
        } else {
            long time = item.getMissionDate();
            Calendar calendar = Calendar.getInstance();
            CalendarUtils.resetField(TimeProvider.system, calendar, 11, 0);
            calendar.set(13, 0);
            long todayStart = DailyResetCalculator.getResetTime(calendar, 12, 0, 14, 0);
            // Incomplete and not dated today: the row is locked, and the description is reset to
            // plain text without brackets, replacing any highlight set above.
            if (!(time >= todayStart && time < todayStart + 86400000)) {
                status.element = 3;
                ((ItemMissionBinding) holder.binding).tvTip.setText(getContext().getString(2131951719));
                ((ItemMissionBinding) holder.binding).ivIconBg.setImageResource(2131689523);
                ((ItemMissionBinding) holder.binding).tvMissionName.setTextColor(getContext().getResources().getColor(2131099731));
                ((ItemMissionBinding) holder.binding).tvDesc
                        .setTextColor(getContext().getResources().getColor(2131099731));
                ((ItemMissionBinding) holder.binding).bg.setSelected(false);
                ((ItemMissionBinding) holder.binding).bg.setClickable(false);
                ((ItemMissionBinding) holder.binding).progress
                        .setProgressColor(getContext().getResources().getColor(2131099731));
                TextView textView;
                String string;
                if ("mission_coloring".equals(item.getActionCode())) {
                    textView = ((ItemMissionBinding) holder.binding).tvDesc;
                    string = getContext().getString(2131951672, Integer.valueOf(item.getGemsCount()));
                } else {
                    textView = ((ItemMissionBinding) holder.binding).tvDesc;
                    string = getContext().getString(2131951705, Integer.valueOf(item.getGemsCount()));
                }
                textView.setText(string.replace("[", "").replace("]", ""));
            } else {
                // Incomplete today stays tappable. The coloring mission shows its own tip and no
                // icon background, while other codes show the gems tip and icon as in status 1.
                status.element = 2;
                if ("mission_coloring".equals(item.getActionCode())) {
                    ((ItemMissionBinding) holder.binding).tvTip.setText(getContext().getString(2131951671));
                    ((ItemMissionBinding) holder.binding).ivIconBg.setImageDrawable(null);
                } else {
                    ((ItemMissionBinding) holder.binding).tvTip.setText(getContext().getString(2131951740,
                            Integer.valueOf(item.getGemsCount())));
                    ((ItemMissionBinding) holder.binding).ivIconBg.setImageResource(2131689521);
                }
                ((ItemMissionBinding) holder.binding).bg.setSelected(true);
                ((ItemMissionBinding) holder.binding).bg.setClickable(true);
            }
        }
        ((ItemMissionBinding) holder.binding).bg
                .setOnClickListener(new MissionItemClickListener(status, this, item));
    }

    public interface MissionActionListener {
        /**
         * Receives the tapped record and true when it was tapped in status 1, or false in status
         * 2.
         */
        void onMissionAction(MissionRecord missionRecord, boolean receivedAll);
    }
}
