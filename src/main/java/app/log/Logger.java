/*
 * Static fan-out of error records: log checks url and remoteCode for null, then hands all five
 * values to each registered LogListener in list order.
 */
package app.log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Logger {

    public static final List<LogListener> listeners = new ArrayList<>();
    public static final Logger instance = null;

    public static final void log(int errCode, String url, String remoteCode, String startedMillis, Exception e) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(remoteCode, "remoteCode");

        // A plain ArrayList iterator, so a listener that adds or removes listeners during the call
        // causes ConcurrentModificationException.
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            LogListener listener = (LogListener) iterator.next();
            // Arguments map by position: url arrives as key and remoteCode as reqId.
            listener.onLogged(errCode, url, remoteCode, startedMillis, e);
        }
    }
}
