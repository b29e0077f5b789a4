package app.coloring.query;

import java.util.Calendar;

public final class DailyResetCalculator {

    /** Sets both fields to their values and returns the calendar's time in milliseconds. */
    public static long getResetTime(Calendar calendar, int firstField, int firstValue, int secondField, int secondValue) {
        calendar.set(firstField, firstValue);
        calendar.set(secondField, secondValue);
        return calendar.getTimeInMillis();
    }
}
