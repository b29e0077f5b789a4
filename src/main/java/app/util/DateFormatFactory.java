package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

/**
 * Makes the SimpleDateFormat for a pattern and keeps it in the caller's cache under key, so the
 * next lookup of the key finds it.
 */
public final class DateFormatFactory {

    public static SimpleDateFormat create(String pattern, Map<String, SimpleDateFormat> cache, String key) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        cache.put(key, format);
        return format;
    }

    public static SimpleDateFormat createAndCache(String pattern, Map<String, SimpleDateFormat> cache, String key) {
        return create(pattern, cache, key);
    }
}
