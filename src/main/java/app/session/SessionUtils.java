package app.session;

import java.util.concurrent.TimeUnit;

/**
 * A session ends after 30 minutes without an activity start.
 */
public final class SessionUtils {
    private static final long SESSION_TIMEOUT = TimeUnit.MINUTES.toMillis(30);

    private SessionUtils() {
    }

    public static boolean isSameSession(long now, long lastStartTime) {
        return lastStartTime > 0 && now - lastStartTime < SESSION_TIMEOUT;
    }
}
