/*
 * Holds a separate map from pattern to SimpleDateFormat for each thread, so that a formatter,
 * which is not thread-safe, is never shared between threads. Each thread's map starts empty and is
 * filled by callers.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public final class DateFormatCache {
    public static final ThreadLocal<Map<String, SimpleDateFormat>> dateFormats = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        public Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };
}
