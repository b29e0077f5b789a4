/*
 * Formats an epoch-millisecond time using the given formatter's pattern and time zone.
 */
package app.fragments;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {
    public static String formatDate(long j, SimpleDateFormat simpleDateFormat) {
        return simpleDateFormat.format(new Date(j));
    }
}
