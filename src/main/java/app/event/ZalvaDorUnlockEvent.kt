package app.event

/**
 * Posted on EventBus after a picture book was bought and unlocked.
 */
class ZalvaDorUnlockEvent(val uid: String)
