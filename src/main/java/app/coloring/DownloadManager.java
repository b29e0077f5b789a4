/*
 * Runs one OkDownload transfer at a time into a zip named after the current epoch millis under
 * dir, reports whole-percent progress, then unpacks the zip into dir and deletes it. startDownload
 * sets busy, records fileId, url and filePath, and enqueues a task. That task's listener turns
 * fetch progress into onProgress calls. In taskEnd it clears busy and reports once: onError for a
 * failed transfer or unpack, otherwise onSuccess. A set cancelled flag keeps taskEnd silent. The
 * listener passed in must also be a DownloadCallback, which gets onDownloadStart before anything
 * else.
 */
package app.coloring;

import android.net.Uri;

import app.fillcolor.coroutine.DownloadCallback;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.ralrilor.game.pbn.fill.ColorFiller;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a zip file into a given directory and unpacks it there; the listener hears progress
 * (0 to 100), then success, or an error (115 = network).
 */
public class DownloadManager {
    /**
     * Last task enqueued by startDownload; each call replaces it.
     */
    public DownloadTask task;

    public interface DownloadListener {
        void onProgress(int value);

        void onSuccess();

        void onError(int from, Exception error);
    }

    /**
     * True from startDownload until taskEnd; while set, startDownload returns without any
     * callback.
     */
    public final AtomicBoolean busy = new AtomicBoolean(false);
    /**
     * Cleared at each start; if set by the time taskEnd runs, no result is reported.
     */
    public AtomicBoolean cancelled = new AtomicBoolean(false);
    public String fileId = "";
    public String url = "";
    public String filePath = "";

    public void startDownload(String fid, final ColorFiller filler, String url, final String dir, final DownloadListener listener) {
        if (busy.get()) {
            return;
        }
        cancelled.set(false);
        busy.set(true);
        ((DownloadCallback) listener).onDownloadStart();

        FileUtils.createOrExistsDir(dir);
        String fileName = System.currentTimeMillis() + ".zip";
        final String savePath = dir + File.separatorChar + fileName;
        // An empty file already exists at savePath before the transfer begins.
        FileUtils.createOrExistsFile(savePath);
        fileId = fid;
        this.url = url;
        filePath = savePath;

        // OkDownload gets the application context on first use.
        try {
            OkDownload.with();
        } catch (IllegalStateException e) {
            OkDownload.setSingletonInstance(new OkDownload.Builder(Utils.getApp()).build());
        }
        File tempFile = new File(savePath);
        Uri uri = Uri.fromFile(tempFile);
        int connectTimeout = 10;
        int readBufferSize = 2048;
        int bufferExpireTime = 16384;
        int maxBufferSize = 65536;
        int initialBufferSize = 2000;
        boolean allowDebug = true;
        int maxRetries = 300;

        // Arguments are passed by position, so their meaning comes from DownloadTask's parameter
        // order, not from the local names above.
        DownloadTask task = new DownloadTask(url, uri, connectTimeout, readBufferSize, bufferExpireTime, maxBufferSize, initialBufferSize, allowDebug, maxRetries, null, null, false, false, null, null, null);
        this.task = task;
        // Queue the task on the shared dispatcher.
        task.enqueue(new DownloadListener2() {
            // Per-task state: lastProgress holds the last reported percent, and reported stops
            // taskEnd from reporting twice.
            private float lastProgress = 0.0f;
            private boolean reported = false;


            @Override
            public void taskStart(DownloadTask task) {

            }



            @Override
            public void connectTrialEnd(DownloadTask task, int httpCode, Map<String, List<String>> headerFields) {


    }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> headerFields) {

            }

            @Override
            public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
                BreakpointInfo info = task.getInfo();
                // Without info or with a total length of 0 or less, nothing is reported, which
                // avoids dividing by a zero length.
                if (info == null || info.getTotalLength() <= 0) {
                    return;
                }
                // Only the int part is compared, so 0% is never sent and the first report is 1.
                // With a total of 1000, offset 257 gives 25.7 and reports 25; offset 259 gives
                // 25.9, still 25, so nothing is sent.
                float progress = info.getTotalOffset() * 100f / info.getTotalLength();
                // Whole percents only, each once.
                if ((int) progress > (int) lastProgress) {
                    lastProgress = progress;
                    listener.onProgress((int) progress);
                }
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
                // busy is cleared before the checks, so even a cancelled or repeated end frees the
                // manager for the next start.
                busy.set(false);
                if (reported || cancelled.get()) {
                    return;
                }
                reported = true;
                if (cause != EndCause.COMPLETED) {
                    // Any cause other than COMPLETED reports 115 with the library's exception, or
                    // with an IOException naming the cause when there is none.
                    listener.onError(115, realCause != null ? realCause : new IOException("download " + cause));
                    return;
                }
                // The zip is unpacked beside itself (files a, b, c, d), then deleted.
                try {
                    unzip(savePath, dir);
                    // The zip is deleted only after a full unpack; if unzip throws, the zip stays
                    // at savePath and 104 is reported.
                    new File(savePath).delete();
                } catch (IOException e) {
                    listener.onError(104, e);
                    return;
                }
                listener.onSuccess();
            }
        });

    }

    /**
     * Unpacks every file of the zip into dir, keeping the entries' relative paths; an entry that
     * would land outside dir fails the whole unpack.
     */
    static void unzip(String zipPath, String dir) throws IOException {
        // The root is made canonical so that links and .. are resolved before the prefix test.
        File root = new File(dir).getCanonicalFile();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                File out = new File(root, entry.getName()).getCanonicalFile();
                // The added separator keeps siblings such as dir2 from passing. With root /data/x,
                // the entry ../x2/a resolves to /data/x2/a, which does not start with /data/x/, so
                // the unpack throws. Files written before that stay on disk.
                if (!out.getPath().startsWith(root.getPath() + File.separator)) {
                    throw new IOException("zip entry outside " + dir + ": " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are created because a zip need not list directory entries before
                // their files.
                out.getParentFile().mkdirs();
                try (OutputStream stream = new FileOutputStream(out)) {
                    // read returns -1 at the end of the current entry, so each file gets only its
                    // own bytes.
                    for (int n = zip.read(buffer); n != -1; n = zip.read(buffer)) {
                        stream.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    /**
     * Keeps at most the last 100 characters. A 250-char string yields indices 150 to 249, a
     * 60-char string comes back whole, and null or empty yields an empty string.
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
