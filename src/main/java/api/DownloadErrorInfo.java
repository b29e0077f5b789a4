/*
 * Unchecked exception that carries an integer error code alongside a required, non-null message.
 */
package api;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadErrorInfo extends RuntimeException {
    public final int code;

    public DownloadErrorInfo(int code, String msg) {
        super(msg);
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.code = code;
    }
}
