package action

/**
 * Action code of a CollectionRecord: a picture book collected.
 */
enum class CollectPicBookAction {
    collect_zalvador
}
