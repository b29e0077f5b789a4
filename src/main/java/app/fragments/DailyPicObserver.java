/*
 * Observes LiveData for the daily-picture fragment, with kind choosing which of two handlers runs.
 * Kind 0 takes a LoadStatus and shows or hides the load-fail view. Any other kind takes a triple
 * whose Boolean first element chooses between two paths. When it is true, extra pictures and dates
 * are handed to the two adapters, and missing days are filled into the date list before it goes to
 * the front of the section adapter's list. When it is false, the loading view is hidden and the
 * adapters get the lists, or the fail view is shown if there are no pictures.
 */
package app.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import app.calendar.DateItem;

import app.home.task.PaintWallViewModel;

import app.painting.DateAdapter;

import app.util.DateFormatCache;

import com.lornefen.kids.coloring.base.LoadStatus;
import com.lornefen.kids.coloring.databinding.FragmentDailyPicBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.kotlinjvm.h_2;

import yd.m_2;

public final class DailyPicObserver implements Observer {

    public final int kind;
    public final DailyPicFragment fragment;

    public DailyPicObserver(DailyPicFragment dailyPicFragment, int i) {
        this.kind = i;
        this.fragment = dailyPicFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        try {
            View root;
            switch (this.kind) {
                case 0:
                    View root2;
                    DailyPicFragment dailyPicFragment = fragment;
                    LoadStatus loadStatus = (LoadStatus) obj;
                    int i = DailyPicFragment.DEFAULT_INDEX;
                    h_2.e(dailyPicFragment, "this$0");
                    h_2.d(loadStatus, "it");
                    int ordinal = loadStatus.ordinal();
                    // Ordinals 1, 3 and 4 all reach the shared block below, which shows the fail
                    // view; ordinal 2 hides it; any other ordinal returns and leaves the view as
                    // it is.
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            a1.a_2 viewBinding = dailyPicFragment.binding;
                            h_2.c(viewBinding);
                            root = ((FragmentDailyPicBinding) viewBinding).loadFailBinding.getRoot();
                            h_2.d(root, "binding.loadingFail.root");
                            // 8 is View.GONE.
                            root.setVisibility(8);
                            return;
                        } else if (ordinal != 3 && ordinal != 4) {
                            return;
                        }
                    }
                    a1.a_2 viewBinding2 = dailyPicFragment.binding;
                    h_2.c(viewBinding2);
                    root2 = ((FragmentDailyPicBinding) viewBinding2).loadFailBinding.getRoot();
                    h_2.d(root2, "binding.loadingFail.root");
                    // 0 is View.VISIBLE.
                    root2.setVisibility(0);
                    return;
                default:
                    DailyPicFragment dailyPicFragment2 = fragment;
                    m_2 triple = (m_2) obj;
                    int i2 = DailyPicFragment.DEFAULT_INDEX;
                    h_2.e(dailyPicFragment2, "this$0");
                    if (((Boolean) triple.p).booleanValue()) {
                        dailyPicFragment2.getPaintingAdapter().b((Collection) triple.q);
                        PaintWallViewModel viewModel = dailyPicFragment2.getViewModel();
                        List list = (List) triple.r;
                        // j is the time of the first item already in the section adapter's list;
                        // this throws if that list is empty.
                        long j = dailyPicFragment2.getSectionAdapter().a.get(0).time;
                        Objects.requireNonNull(viewModel);
                        h_2.e(list, "newList");
                        // If the new list ends more than one day before j, an item for the day
                        // after its last date is appended, and this repeats until the gap to j is
                        // one day. Example: j on the 10th and the list ending on the 7th gives a
                        // gap of 3, so the 8th and 9th are added. An
                        // empty list throws here.
                        while (true) {
                            long j2 = ((DateItem) list.get(list.size() - 1)).time;
                            // The formatter comes from the per-thread cache keyed by pattern, and
                            // it is created and stored there the first time this thread asks for
                            // it.
                            SimpleDateFormat simpleDateFormat = DateFormatCache.dateFormats.get().get("yyyy-MM-dd");
                            if (simpleDateFormat == null) {
                                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                DateFormatCache.dateFormats.get().put("yyyy-MM-dd", simpleDateFormat);
                            }
                            String formatDate = DateUtil.formatDate(j2, simpleDateFormat);
                            String formatDate2 = DateUtil.formatDate(j, simpleDateFormat);
                            // Formatting and then parsing both times drops the time of day, so the
                            // subtraction below compares midnights in the default time zone.
                            Date parse = simpleDateFormat.parse(formatDate);
                            Date parse2 = simpleDateFormat.parse(formatDate2);
                            int i3 = 0;
                            // If either parse gives null, the gap stays 0 and the loop stops.
                            if (!(parse2 == null || parse == null)) {
                                // Dividing by the milliseconds in a day and rounding means a 23-
                                // or 25-hour day across a daylight-saving change still counts as
                                // 1. For example, 71 hours rounds to 3.
                                i3 = (int) Math.round((parse2.getTime() - parse.getTime()) / 86400000.0);
                            }
                            if (i3 <= 1) {
                                break;
                            }
                            Calendar instance = Calendar.getInstance();
                            instance.setTimeInMillis(j2);
                            // Field 6 is Calendar.DAY_OF_YEAR; adding one rolls forward across
                            // month and year boundaries.
                            instance.add(6, 1);
                            long time = instance.getTime().getTime();
                            String weekName = viewModel.weekName(time);
                            Calendar instance2 = Calendar.getInstance();
                            instance2.setTimeInMillis(time);
                            // Field 5 is Calendar.DAY_OF_MONTH.
                            int i4 = instance2.get(5);
                            // list is the same object as triple.r, so the days added here are also
                            // in the collection inserted below.
                            list.add(new DateItem(weekName, i4, time, false, false));
                        }
                        DateAdapter sectionAdapter = dailyPicFragment2.getSectionAdapter();
                        Collection collection = (Collection) triple.r;
                        Objects.requireNonNull(sectionAdapter);
                        h_2.f(collection, "newData");
                        // The dates go in front of the existing ones. The insert notice starts at
                        // position 1 when l() is true and at 0 otherwise, and it covers the
                        // filled-in count.
                        sectionAdapter.a.addAll(0, collection);
                        sectionAdapter.notifyItemRangeInserted(sectionAdapter.l() ? 1 : 0, collection.size());
                        sectionAdapter.e(collection.size());
                        return;
                    }
                    // The Boolean is false: the loading view is hidden before the picture list is
                    // checked.
                    a1.a_2 viewBinding3 = dailyPicFragment2.binding;
                    h_2.c(viewBinding3);
                    root2 = ((FragmentDailyPicBinding) viewBinding3).loadingBinding.getRoot();
                    h_2.d(root2, "binding.loading.root");
                    root2.setVisibility(8);
                    // An empty picture list shows the fail view and leaves both adapters
                    // untouched.
                    if (((List) triple.q).size() == 0) {
                        a1.a_2 viewBinding4 = dailyPicFragment2.binding;
                        h_2.c(viewBinding4);
                        root = ((FragmentDailyPicBinding) viewBinding4).loadFailBinding.getRoot();
                        h_2.d(root, "binding.loadingFail.root");
                        root.setVisibility(0);
                        return;
                    }
                    // Both adapters get their lists through t, and the second recycler view then
                    // scrolls to the last date.
                    dailyPicFragment2.getPaintingAdapter().t((Collection) triple.q);
                    dailyPicFragment2.getSectionAdapter().t((Collection) triple.r);
                    a1.a_2 viewBinding5 = dailyPicFragment2.binding;
                    h_2.c(viewBinding5);
                    ((FragmentDailyPicBinding) viewBinding5).secondRecyclerView.scrollToPosition(((List) triple.r).size() - 1);
                    return;
            }
        } catch (Throwable undeclared) {
            // Every throwable passes through unchanged, including the ParseException that parse
            // can throw; the throw keyword is only there for the compiler, because rethrow never
            // returns.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions (such as date parse failures) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
