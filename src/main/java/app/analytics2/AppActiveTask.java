/*
 * Records an "app_active" page event for an activity on a background thread via
 * ThreadUtils.SimpleTask, with no follow-up work on the main thread.
 */
package app.analytics2;

import android.app.Activity;

import com.blankj.utilcode.util.ThreadUtils;

public final class AppActiveTask extends ThreadUtils.SimpleTask {
    public final Activity activity;

    public final ActivityTracker reporter;

    public AppActiveTask(ActivityTracker reporter, Activity activity) {
        this.reporter = reporter;
        this.activity = activity;
    }

    /**
     * Runs off the main thread in ThreadUtils. The returned true is only a completion value,
     * because onSuccess ignores it.
     */
    @Override
    public Object doInBackground() {
        ActivityTracker.trackPageEvent(this.reporter, this.activity, "app_active");
        return Boolean.valueOf(true);
    }

    /**
     * Left empty: the event is already sent in doInBackground.
     */
    @Override
    public void onSuccess(Object result) {
    }
}
