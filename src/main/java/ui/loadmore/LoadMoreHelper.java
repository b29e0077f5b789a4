/*
 * Tracks the load-more footer state for a QuickAdapter. showLoading moves the state to Loading and
 * notifies the adapter at the footer position that getFooterCount computes. checkLoadMore, unless
 * paused, posts a delayed check that reads the layout manager to decide whether the list runs past
 * the screen. Helpers start paused, in the Complete state, with the shared default view.
 */
package ui.loadmore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import adapter.QuickAdapter;

import app.loadmore.LoadMoreStatus;
import app.loadmore.LoadMoreView;

import java.util.Objects;

public class LoadMoreHelper {

    public LoadMoreStatus state;

    public LoadMoreView listener;


    public final QuickAdapter<?, ?> adapter;


    /**
     * Starts true, so checkLoadMore returns at once until something sets it to false.
     */
    public boolean paused;


    public final void checkLoadMore() {

        if (paused) return;
        RecyclerView recyclerView = adapter.recyclerView;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                Runnable runnable = null;
                // Only linear and staggered grid managers are checked; any other manager returns
                // without posting anything.
                if (layoutManager instanceof LinearLayoutManager) {
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;

                            boolean canLoadMore = true;

                            // False only when the whole list is on screen: 5 items with position 0
                            // first and position 4 last fully visible gives 4 + 1 == 5.
                            if (manager.findLastCompletelyVisibleItemPosition() + 1 == adapter.getItemCount()
                                    &&
                                    manager.findFirstCompletelyVisibleItemPosition() == 0
                            ) {
                                canLoadMore = false;
                            }


                            if (canLoadMore) {
                                // the check has no further effect
                                Objects.requireNonNull(LoadMoreHelper.this);
                            }
                        }
                    };
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    runnable = new Runnable() {
                        @Override
                        public void run() {

                            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;

                            int totalSpan = manager.mSpanCount;
                            int[] numbers = new int[totalSpan];

                            // last completely visible item position of each span
                            for (int i = 0; i < totalSpan; i++) {
                                StaggeredGridLayoutManager.Span span = manager.mSpans[i];
                                // Searches each span's views from the end toward index 0, or from
                                // 0 upward when the layout is reversed, for a completely visible
                                // child. It gives that child's position, or -1 when none is found.
                                numbers[i] = span.findOneVisibleChild(
                                        manager.mReverseLayout ? 0 : span.mViews.size() - 1,
                                        manager.mReverseLayout ? span.mViews.size() : -1, true, true, false);
                            }

                            int max = -1;
                            {
                                if (totalSpan != 0) {
                                    for (int number : numbers) {
                                        if (number > max) {
                                            max = number;
                                        }
                                    }
                                }
                            }
                            // Spans reporting 7 and 9 give a max of 9 and so 10; with 10 items,
                            // the end is visible. If no span has a visible child, max stays -1 and
                            // the sum is 0.
                            int maxCompletelyVisibleItemPosition = max + 1;

                            boolean canLoadMore = true;

                            if (maxCompletelyVisibleItemPosition == adapter.getItemCount()) {
                                canLoadMore = false;
                            }


                            if (canLoadMore) {
                                // the check has no further effect
                                Objects.requireNonNull(LoadMoreHelper.this);
                            }
                        }
                    };
                } else {
                    return;
                }
                // Runs the chosen check 50 ms later through the RecyclerView's message queue, not
                // during this call.
                recyclerView.postDelayed(runnable, 50);

            }
        }
    }

    /**
     * Position of the footer item: the header (0 or 1) plus the data size, so a header and 8 items
     * give 9. With an empty view it returns -1.
     */
    public final int getFooterCount() {
        int count = 0;
        if (adapter.hasEmptyView()) count = -1;
        else {
            if (adapter.hasHeaderLayout()) count++;
            count += adapter.data.size();
        }
        return count;
    }

    public final void showLoading() {
        // Repeated calls while already Loading do nothing, so each transition notifies the footer
        // only once.
        if (state == LoadMoreStatus.Loading) return;

        state = LoadMoreStatus.Loading;
        // Notifies the footer position computed from the header and data counts; with an empty
        // view, that position is -1.
        adapter.notifyItemChanged(getFooterCount());


        state = LoadMoreStatus.Loading;

        RecyclerView recyclerView = adapter.recyclerView;
        if (recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    Objects.requireNonNull(LoadMoreHelper.this);
                }
            });
        }
    }


    public LoadMoreHelper(QuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
        state = LoadMoreStatus.Complete;
        listener = LoadMoreDefaults.defaultListener;
        paused = true;
    }
}
