/*
 * Shows a strip of dates, each with a text label and a day number, and keeps a selected flag on
 * the items. selectByTime moves that flag to the items whose time matches and redraws only the
 * rows whose state changed. convert picks background and text colors from the selected flag, the
 * nightMode switch and the today flag. A row click only reports the item's time to
 * DateClickListener; the selection changes only when selectByTime is called.
 */
package app.painting;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lornefen.kids.coloring.databinding.ItemDateBinding;

import java.util.Iterator;

import app.fragments.DateItem;
import androidx.core.content.res.ResourcesCompat;
import app.ui.base.ItemAdapter;

public final class DateAdapter extends ItemAdapter<DateItem, ItemDateBinding> {
    /**
     * Read only inside convert, so changing it restyles rows only as they are bound again.
     */
    public boolean nightMode;
    public DateClickListener clickListener;

    public DateAdapter(DateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Returns the newly selected position, or -1 when nothing matches or the match is the row that
     * was already selected; in that last case no row is redrawn.
     */
    public final int selectByTime(long time) {
        Iterator<DateItem> iterator = items.iterator();
        // Both positions default to -1, so "no previous selection" and "no match" both read as
        // no position. For example, nothing selected and a match at 0 returns 0 and redraws
        // row 0.
        int old = -1;
        int changedPosition = -1;
        while (iterator.hasNext()) {
            DateItem item = iterator.next();
            if (item.selected) {
                // indexOf finds the item again by equality, so for equal items the first one's
                // position is used; if several items were selected, old keeps the last one found.
                old = items.indexOf(item);
                item.selected = false;
            }
            // Every item with exactly this time is marked selected, and changedPosition keeps the
            // last such position.
            if (item.time == time) {
                item.selected = true;
                changedPosition = items.indexOf(item);
            }
        }

        // If row 2 was selected and the time matches row 5, rows 2 and 5 are redrawn and 5 is
        // returned; the bounds checks skip the -1 cases.
        if (old != changedPosition) {
            if (old > -1 && old < items.size()) {
                notifyItemChanged(old);
            }
            if (changedPosition > -1 && changedPosition < items.size()) {
                notifyItemChanged(changedPosition);
                return changedPosition;
            }
        }
        return -1;

    }

    @Override
    public void convert(BaseViewHolder viewHolder, DateItem object) {
        ItemAdapter.ItemViewHolder holder = (ItemAdapter.ItemViewHolder) viewHolder;
        DateItem item = (DateItem) object;
        ((ItemDateBinding) holder.binding).secondTextView.setText(item.label);
        ((ItemDateBinding) holder.binding).firstTextView.setText(String.valueOf(item.day));
        TextView textView;
        int color;
        // A selected row ignores the today flag and gives both texts one color; the night variant
        // differs only in its drawable and color resources.
        if (item.selected) {
            if (!nightMode) {
                ((ItemDateBinding) holder.binding).getRoot().setBackground(getContext().getResources().getDrawable(2131230954, null));
                ((ItemDateBinding) holder.binding).secondTextView.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099719, null));
                textView = ((ItemDateBinding) holder.binding).firstTextView;
                color = ResourcesCompat.getColor(getContext().getResources(), 2131099719, null);

            } else {
                ((ItemDateBinding) holder.binding).getRoot().setBackground(getContext().getResources().getDrawable(2131230932, null));
                ((ItemDateBinding) holder.binding).secondTextView.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131100322, null));
                textView = ((ItemDateBinding) holder.binding).firstTextView;
                color = ResourcesCompat.getColor(getContext().getResources(), 2131100322, null);

            }
        } else {
            // Unselected night rows keep the label color fixed and give today's day number its own
            // color; unselected day rows color both texts, with a separate today pair.
            if (nightMode) {
                ((ItemDateBinding) holder.binding).getRoot().setBackground(getContext().getResources().getDrawable(2131230937, null));
                ((ItemDateBinding) holder.binding).secondTextView.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099731, null));
                if (item.today) {
                    textView = ((ItemDateBinding) holder.binding).firstTextView;
                    color = ResourcesCompat.getColor(getContext().getResources(), 2131099727, null);
                } else {
                    textView = ((ItemDateBinding) holder.binding).firstTextView;
                    color = ResourcesCompat.getColor(getContext().getResources(), 2131099731, null);
                }
            } else {
                ((ItemDateBinding) holder.binding).getRoot().setBackground(getContext().getResources().getDrawable(2131230931, null));
                if (item.today) {
                    ((ItemDateBinding) holder.binding).secondTextView.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131100325, null));
                    textView = ((ItemDateBinding) holder.binding).firstTextView;
                    color = ResourcesCompat.getColor(getContext().getResources(), 2131100322, null);
                } else {
                    ((ItemDateBinding) holder.binding).secondTextView.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131100324, null));
                    textView = ((ItemDateBinding) holder.binding).firstTextView;
                    color = ResourcesCompat.getColor(getContext().getResources(), 2131100324, null);
                }
            }
        }
        textView.setTextColor(color);

        ((ItemDateBinding) holder.binding).getRoot().setOnClickListener(view -> clickListener.onDateClick(item.time));
    }

    /**
     * Date Click Listener
     */
    public interface DateClickListener {
        void onDateClick(long time);
    }
}
