package app.event

import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity

/**
 * Posted on EventBus when a colouring page or its record changed, so the lists showing it refresh.
 */
class ColoringChangedEvent @JvmOverloads constructor(val entity: ColoringEntity, val postEvent: Boolean = false)
