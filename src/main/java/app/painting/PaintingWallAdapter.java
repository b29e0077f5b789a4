/*
 * Binds one day of the painting wall: a date header, a background view hidden on the first row,
 * and a nested grid of that day's paintings. The grid uses a new PaintingThumbnailAdapter on each
 * bind. A thumbnail tap goes through PaintingWallForwarder to this adapter's callback, which is
 * read at tap time.
 */
package app.painting;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lornefen.kids.coloring.databinding.ItemDailyPaintingWallBinding;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;
import com.lornefen.kids.coloring.module.paintingwall.dao.PaintingWallInfo;
import com.lornefen.kids.coloring.widget.StaggeredGridLayoutManagerWrapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import app.coloring.query.CalendarUtils;
import app.coloring.query.DailyResetCalculator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.time.TimeProvider;
import app.ui.base.ItemAdapter;
import app.util.DateFormatCache;
import app.util.DateFormatFactory;

public final class PaintingWallAdapter extends ItemAdapter<PaintingWallInfo, ItemDailyPaintingWallBinding> {
    /**
     * Must be set before a thumbnail is tapped; the no-argument constructor leaves it null.
     */
    public Function1<? super ColoringEntity, Unit> callback;

    public PaintingWallAdapter() {
    }

    public PaintingWallAdapter(Function1<? super ColoringEntity, Unit> function1) {
        this.callback = function1;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, PaintingWallInfo object) {
        ItemAdapter.ItemViewHolder holder = (ItemAdapter.ItemViewHolder) viewHolder;
        PaintingWallInfo item = (PaintingWallInfo) object;
        View view = ((ItemDailyPaintingWallBinding) holder.binding).backgroundView;
        // indexOf compares by equality, so only a row equal to the first item hides the background
        // (8, GONE); an item not found gives -1 and stays visible (0).
        view.setVisibility(items.indexOf(item) != 0 ? 0 : 8);
        long time = item.date;
        Calendar calendar = Calendar.getInstance();
        CalendarUtils.resetField(TimeProvider.system, calendar, 11, 0);
        calendar.set(13, 0);
        // dayStart marks the start of today for the half-open 24-hour check below, so a date of
        // exactly dayStart + 86,400,000 gets the yyyy-MM-dd text.
        long dayStart = DailyResetCalculator.getResetTime(calendar, 12, 0, 14, 0);
        TextView textView = ((ItemDailyPaintingWallBinding) holder.binding).textView;
        CharSequence text;
        // the date falls on today
        if (time >= dayStart && time < dayStart + 86400000) {
            text = getContext().getText(2131951912);
        } else {
            long date = item.date;
            Map<String, SimpleDateFormat> dateFormats = DateFormatCache.dateFormats.get();
            SimpleDateFormat format = dateFormats.get("yyyy-MM-dd");
            text = (format == null ? DateFormatFactory.create("yyyy-MM-dd", dateFormats, "yyyy-MM-dd") : format).format(new Date(date));
        }
        textView.setText(text);
        // A new layout manager and adapter are made on each bind, so a recycled row carries
        // nothing over from the day it showed before.
        StaggeredGridLayoutManagerWrapper paddingLayoutManager = new StaggeredGridLayoutManagerWrapper(2, 1);
        ((ItemDailyPaintingWallBinding) holder.binding).recyclerView.setLayoutManager(paddingLayoutManager);
        ((ItemDailyPaintingWallBinding) holder.binding).recyclerView.setItemAnimator(null);
        ((ItemDailyPaintingWallBinding) holder.binding).recyclerView.setHasFixedSize(true);
        PaintingThumbnailAdapter adapter = new PaintingThumbnailAdapter(new PaintingWallForwarder(this));
        adapter.setList(item.dataList);
        ((ItemDailyPaintingWallBinding) holder.binding).recyclerView.setAdapter(adapter);
    }
}
