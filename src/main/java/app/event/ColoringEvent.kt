package app.event

/**
 * Posted on EventBus when colouring of a page starts (its first region is filled).
 */
class ColoringEvent(val coloringId: String)
