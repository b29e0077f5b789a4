package app.fillcolor.coroutine

import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity

/** Starts loading the coloring resources of an entity that is already at hand. */
suspend fun prepareResSave(
    fillColorViewModel: FillColorViewModel, coloringEntity: ColoringEntity,
    fromServer: Boolean,
    loadOption: Boolean
) {
    // Sends no request and leaves coloringId unchanged, unlike prepareResAsync.
    fillColorViewModel.loadColoring(coloringEntity, fromServer, loadOption)
}
