package event

/**
 * Posted on EventBus after the user deleted the colouring of a painting.
 */
class ColoringDeleteEvent(val drawingId: String)
