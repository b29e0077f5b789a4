package app.event

/**
 * Posted on EventBus when a mission changed, so the main screen re-reads its red dot.
 */
class RefreshRedDotEvent
