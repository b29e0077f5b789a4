package app.event

/**
 * Posted on EventBus when every region of a colouring page has been filled.
 */
class ColoringFinishedEvent(val coloringId: String)
