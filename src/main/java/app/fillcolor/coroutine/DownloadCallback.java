package app.fillcolor.coroutine;

import androidx.appcompat.widget.v_2;

import api.DownloadErrorInfo;

import app.coloring.DownloadManager;

import ma.CrashReporter;

import sh.AnimLogger;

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
        viewModel.onLoadFailed(code, new DownloadErrorInfo(code, "download zip " + zipPath + " fail,msg is " + e.getLocalizedMessage()));
        // Code 115 still fails the load but is not sent to the crash reporter.
        if (code != 115) {
            CrashReporter.a().b(e);
        }
    }

    public void onProgress(int progress) {
        viewModel.loadState.state = 101;
        // Fast mode maps 0 to 100 into 20 to 80, so 50 gives 50; otherwise 50 gives 40.
        if (useFastProgress) {
            viewModel.setProgress(20 + (progress * 0.6f), 50);
        } else {
            viewModel.setProgress(progress * 0.8f, 50);
        }
        AnimLogger.b.a(v_2.a("onProgress:", progress), new Object[0]);
    }

    public void onDownloadStart() {
        AnimLogger.b.a("开始下载资源", new Object[0]);
    }

    public void onSuccess() {
        AnimLogger.b.a("下载成功了", new Object[0]);
        // A success callback with no files on disk becomes failure code 104.
        if (viewModel.hasDownloadedFiles()) {
            viewModel.parseConfigData(autoLoad);
        } else {
            viewModel.onLoadFailed(104, new DownloadErrorInfo(104, "zip file missing"));
        }
    }
}
