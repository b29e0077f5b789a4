/*
 * Download listener for one zip file. It maps download progress onto the view model's progress bar
 * and sends each failure to startErrorReport with the zip path and message. On success it either
 * parses the config or reports code 104 when the files are absent.
 */
package app.fillcolor.coroutine;

import api.DownloadErrorInfo;

import app.coloring.DownloadManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public final class DownloadCallback implements DownloadManager.DownloadListener {
    public final FillColorViewModel viewModel;
    public final boolean useFastProgress;
    public final boolean autoLoad;
    public final String zipPath;

    public DownloadCallback(FillColorViewModel viewModel, boolean useFastProgress, boolean autoLoad, String zipPath) {
        this.viewModel = viewModel;
        this.useFastProgress = useFastProgress;
        this.autoLoad = autoLoad;
        this.zipPath = zipPath;
    }

    public void onError(int code, Exception e) {
        viewModel.startErrorReport(code, new DownloadErrorInfo(code, "download zip " + zipPath + " fail,msg is " + e.getLocalizedMessage()));
        // Every error reaches the view model, but code 115 is kept out of Crashlytics.
        if (code != 115) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void onProgress(int progress) {
        viewModel.getLoadState().code = 101;
        // Fast mode maps progress 0 to 100 onto 20 to 80, so 50 gives 50; otherwise it maps onto 0
        // to 80, so 50 gives 40.
        if (useFastProgress) {
            viewModel.setProgress(20 + (progress * 0.6f), 50);
        } else {
            viewModel.setProgress(progress * 0.8f, 50);
        }
        Timber.d("onProgress:" + progress);
    }

    public void onDownloadStart() {
        Timber.d("开始下载资源");
    }

    public void onSuccess() {
        Timber.d("下载成功了");
        if (viewModel.hasDownloadedFiles()) {
            viewModel.parseConfigData(autoLoad);
        } else {
            viewModel.startErrorReport(104, new DownloadErrorInfo(104, "zip file missing"));
        }
    }
}
