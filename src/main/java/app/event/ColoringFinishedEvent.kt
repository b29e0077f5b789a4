package app.event

/**
 * Posted on EventBus when the user finished colouring a painting.
 */
class ColoringFinishedEvent(val drawingId: String)
