package app.event

/**
 * Posted on EventBus to bring a tab of the main screen to the front (0 picture books, 1 painting
 * wall, 2 daily missions, 3 Me).
 */
class SwitchTabEvent(val position: Int)
