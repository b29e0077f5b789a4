package action

/**
 * Action code of an UnlockRecord: a picture book bought.
 */
enum class ActionType {
    buy_zalvador
}
