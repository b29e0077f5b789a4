package app.fillcolor.coroutine

import androidx.appcompat.widget.n_2
import app.coloring.query.findRecordForEntity
import app.network.DrawingApi
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import api.ApiRequest
import api.DownloadErrorInfo
import json.JsonProvider
import nd.a0_2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Fetches the drawing with [drawingUid] from the server, attaches its color record
 * and starts loading its coloring resources.
 */
suspend fun prepareResAsync(
    fillColorViewModel: FillColorViewModel, drawingUid: String,
    recordId: String,
    loadOption: Boolean
) {
    // Set before the request, so coloringId is kept even when loading fails.
    fillColorViewModel.coloringId = drawingUid
    fillColorViewModel.setProgress(20.0f, 40)
    val body = JsonProvider.converter().b(
        a0_2.e(
            Map::class.java,
            String::class.java,
            String::class.java
        )
    ).e(
        mapOf("drawingUid" to drawingUid)
    ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    val doAction = ApiRequest.service(DrawingApi::class.java) { drawingApi ->
        drawingApi.fetchDrawingDetail(body)
    }
    // A null entity means the request failed; code 100 is reported and nothing loads.
    val loadedEntity = n_2.k(doAction) as ColoringEntity?
    if (loadedEntity == null) {
        fillColorViewModel.onLoadFailed(
            100,
            DownloadErrorInfo(
                100,
                "request coloringEntity by id fail $drawingUid"
            )
        )
        return
    }
    fillColorViewModel.coloringEntity = loadedEntity
    val coloringEntity = fillColorViewModel.coloringEntity
    // Looks the record up on the view model's entity, which is loadedEntity from the line above.
    loadedEntity.colorRecord = findRecordForEntity(coloringEntity, recordId)
    // Passes true where prepareResSave passes fromServer.
    fillColorViewModel.loadColoringResource(fillColorViewModel.coloringEntity, true, loadOption)
}
