package calendar;

/**
 * One cell of the month grid. Cells of the month shown carry the day's time and whether it is
 * today, still to come or has a check-in; the cells padding the grid before and after the month
 * only carry their day number.
 */
public final class CalendarDay {
    public final int year;
    public final int month;
    public final int day;
    public long timeMillis;
    public boolean isToday;
    public boolean isCurrentMonth;
    public boolean isFuture;
    public boolean hasMission;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    // The states DayView draws.
    public boolean getActive() {
        return isCurrentMonth;
    }

    public boolean getSigned() {
        return hasMission;
    }

    // A day of the month already gone by without a check-in.
    public boolean getMissed() {
        return !hasMission && !isFuture && !isToday;
    }

    public boolean getToday() {
        return isToday;
    }
}
