package app.alarm

/**
 * What the afternoon reminder posts under: notification id (ActivityTracker cancels 1010 when the
 * app comes to the foreground) and its channel.
 */
class AlarmState(
    val notifyId: Int = 1010,
    val channelId: String = "afternoon",
)
