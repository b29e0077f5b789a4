package app.fragments

/**
 * One day of the painting wall's date strip: weekday label, day of month, the day's time, whether
 * the day has paintings (drawn highlighted) and whether it is the selected day.
 */
class DateItem(
    @JvmField val label: String,
    @JvmField val day: Int,
    @JvmField val time: Long,
    @JvmField val today: Boolean,
    @JvmField var selected: Boolean
)
