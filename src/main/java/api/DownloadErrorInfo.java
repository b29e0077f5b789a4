package api;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadErrorInfo extends RuntimeException {
    public final int code;

    public DownloadErrorInfo(int code, String msg) {
        super();
        // msg must be non-null, yet only code is kept on the exception.
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.code = code;
    }
}
