/*
 * Starts the keep-alive work service and records the wall-clock time of each periodic run.
 */
package t4;

import com.blankj.utilcode.util.Utils;
import com.lornefen.kids.coloring.common.keepalive.KeepWorkHelper;
import com.lornefen.kids.coloring.service.WorkService;

import timber.log.Timber;

/**
 * start() (StartupTask.initTrackingTask) starts the keep-alive WorkService; execute() is the work
 * WorkService runs each period.
 */
public final class KeepAliveTask {
    /**
     * volatile, so a read on another thread sees the latest run time. It stays 0 until execute
     * first runs.
     */
    public static volatile long lastRunTime = 0L;

    private KeepAliveTask() {
    }

    public static void start() {
        KeepWorkHelper helper = KeepWorkHelper.getInstance();
        helper.init(WorkService.class);
        helper.startWorkService(Utils.getApp());
    }

    public static void execute() {
        // Milliseconds since the epoch.
        lastRunTime = System.currentTimeMillis();
        Timber.tag("keep_work").d("keep alive at %d", lastRunTime);
    }
}
