/*
 * Asks the server for one drawing's details, saves the result to the local database, attaches its
 * color record and then has the view model load it. The view model's coloringId and progress
 * change before the request, so they stay changed even if the request fails. A missing result
 * reports error 100 and returns with nothing saved or loaded.
 */
package app.fillcolor.coroutine

import api.dataOrNull
import app.coloring.query.RecordFinderKt.findRecordForEntity
import app.db.fillcolor.ColorEntityDBHelper
import app.network.DrawingApi
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import api.ApiRequest
import api.DownloadErrorInfo
import app.json.JsonMapper
import com.squareup.moshi.Types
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
    fillColorViewModel.coloringId = drawingUid
    fillColorViewModel.setProgress(20.0f, 40)
    // The body is a one-key JSON object; for drawingUid "abc" it is {"drawingUid":"abc"}.
    val body = JsonMapper.moshi().adapter<Map<String, String>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        )
    ).toJson(
        mapOf("drawingUid" to drawingUid)
    ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    val doAction = ApiRequest.service(DrawingApi::class.java) {
        fetchDrawingDetail(body)
    }
    val loadedEntity = doAction.dataOrNull()
    if (loadedEntity == null) {
        fillColorViewModel.startErrorReport(
            100,
            DownloadErrorInfo(
                100,
                "request coloringEntity by id fail $drawingUid"
            )
        )
        return
    }
    ColorEntityDBHelper.saveColoringEntity2DB(loadedEntity)
    fillColorViewModel.coloringEntity = loadedEntity
    val coloringEntity = fillColorViewModel.coloringEntity
    // coloringEntity was just set to loadedEntity, so the record is found for the entity that was
    // just stored.
    loadedEntity.colorRecord = findRecordForEntity(coloringEntity, recordId)
    // The true argument fills the slot that prepareResSave calls fromServer.
    fillColorViewModel.loadColoring(fillColorViewModel.coloringEntity, true, loadOption)
}
