package event

/**
 * Posted on EventBus when a daily reward was claimed outside the mission list, so the list reloads.
 */
class MissionChangedEvent
