package app.coloring;

import android.net.Uri;

import app.download.DownloadCore;
import app.download.DownloadTask;
import app.download.config.DownloadConfig;
import app.download.dispatch.TaskDispatcher;
import app.download.listener.TaskListener;
import app.fillcolor.coroutine.DownloadCallback;
import app.util.FileUtils;

import com.ralrilor.game.pbn.fill.ColorFiller;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Downloads a zip file into a given directory.
 */
public class DownloadManager {
    public DownloadTask task;

    public interface DownloadListener {
        void onProgress(int value);

        void onSuccess();

        void onError(int from, Exception error);
    }

    /**
     * While busy is true, startDownload returns at once without any listener callback.
     */
    public final AtomicBoolean busy = new AtomicBoolean(false);
    public AtomicBoolean cancelled = new AtomicBoolean(false);
    public String fileId = "";
    public String url = "";
    public String filePath = "";

    public void startDownload(String fid, final ColorFiller filler, String url, String dir, DownloadListener listener) {
        if (busy.get()) {
            return;
        }
        cancelled.set(false);
        // busy is set before the cast below, so a listener that is not a DownloadCallback throws
        // with busy already true.
        busy.set(true);
        ((DownloadCallback) listener).onDownloadStart();

        FileUtils.createDir(dir);
        // The name is the current time in milliseconds, e.g. "1700000000000.zip".
        String fileName = System.currentTimeMillis() + ".zip";
        String savePath = dir + File.separatorChar + fileName;
        // The file exists before the task is built, so the Uri points to a real file.
        FileUtils.createFile(savePath);
        // These record the current download for later reference.
        fileId = fid;
        this.url = url;
        filePath = savePath;

        File tempFile = new File(savePath);
        Uri uri = Uri.fromFile(tempFile);
        int connectTimeout = 10;
        int readBufferSize = 2048;
        int bufferExpireTime = 16384;
        int maxBufferSize = 65536;
        int initialBufferSize = 2000;
        boolean allowDebug = true;
        int maxRetries = 300;

        DownloadTask task = new DownloadTask(url, uri, connectTimeout, readBufferSize, bufferExpireTime, maxBufferSize, initialBufferSize, allowDebug, maxRetries, null, null, false, false, null, null, null);
        this.task = task;
        task.listener = new TaskListener() {
            private float lastProgress = 0.0f;
            private boolean reported = false;


            @Override
            public void onStart(DownloadTask task) {

            }



            @Override
            public void onResponse(DownloadTask task, int httpCode, Map<String, List<String>> headerFields) {


    }

            @Override
            public void onConnected(DownloadTask task, int responseCode, int taskNetwork, Map<String, List<String>> headerFields) {

            }
        };

        // Queue the task on the shared dispatcher.
        TaskDispatcher dispatcher = DownloadCore.getInstance().dispatcher;
        // Incremented before taking the dispatcher lock and decremented after it, so the count
        // covers callers that are enqueueing.
        dispatcher.enqueueingCount.incrementAndGet();
        synchronized (dispatcher) {
            Objects.toString(task);
            int level = DownloadConfig.level;
            // The task is enqueued if it is already completed or conflicts with no ready, running
            // async or running sync task. Otherwise it is dropped without a callback.
            if (!(!dispatcher.isCompleted(task)
                    && (dispatcher.hasConflict(task, dispatcher.readyTasks, null, null)
                    || dispatcher.hasConflict(task, dispatcher.runningAsyncTasks, null, null)
                    || dispatcher.hasConflict(task, dispatcher.runningSyncTasks, null, null)))) {
                int size = dispatcher.readyTasks.size();
                dispatcher.enqueueIgnorePriority(task);
                // The ready list is sorted only if the enqueue actually added the task.
                if (size != dispatcher.readyTasks.size()) {
                    Collections.sort(dispatcher.readyTasks);
                }
            }
        }
        dispatcher.enqueueingCount.decrementAndGet();

    }
    /**
     * Returns at most the last 100 characters. A 250-character input gives characters 150 to 249,
     * an input of 100 or fewer comes back whole, and null or empty gives "".
     */
    public  String lastChars(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }
        int len = input.length();
        int start = len - 100;
        return start > 0 ? input.substring(start) : input;
    }


}
