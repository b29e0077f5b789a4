package app.coloring.query;

import java.util.Calendar;

import app.time.TimeProvider;

public final class CalendarUtils {

    /** Sets the calendar to the clock's current time, then sets field to value. */
    public static void resetField(TimeProvider clock, Calendar calendar, int field, int value) {
        calendar.setTimeInMillis(clock.currentTime());
        calendar.set(field, value);
    }
}
