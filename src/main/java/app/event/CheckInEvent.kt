package app.event

/**
 * Posted on EventBus after the daily check-in reward was claimed.
 */
class CheckInEvent
