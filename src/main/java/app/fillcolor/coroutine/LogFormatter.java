/*
 * Formats fmt with the first count args, with Arrays.copyOf padding nulls past the end, and
 * null-checks the result under tag.
 */
package app.fillcolor.coroutine;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class LogFormatter {
    public static String formatLog(Object[] args, int count, String fmt, String tag) {
        String result = String.format(fmt, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, tag);
        return result;
    }
}
