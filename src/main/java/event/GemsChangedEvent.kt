package event

/**
 * Posted on EventBus after a reward added gems, so the stored gem total is summed again.
 */
class GemsChangedEvent
