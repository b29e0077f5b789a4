package event

import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity

/**
 * Posted on EventBus when the user collects or uncollects a picture book.
 */
class CollectionChangedEvent(val isCollected: Boolean, val entity: ZalvaDorEntity?)
