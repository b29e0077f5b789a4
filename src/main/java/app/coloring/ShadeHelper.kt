/*
 * Builds the list of preset coloring shades shown to a user, marking which one is selected and
 * whether each is free or exchanged. The selected name comes from a key-value record in the
 * ObjectBox store, and each shade's paid state comes from that user's unlock records. When the
 * store holder has no store, the selection falls back to red and every shade except red reads as
 * not exchanged.
 */
package app.coloring

import app.model.ShadeInfo
import app.remoteconfig.RewardConfig
import app.storage.BoxStoreHolder
import app.coloring.query.QueryUtils
import com.lornefen.kids.coloring.R
import io.objectbox.query.QueryBuilder
import com.lornefen.kids.coloring.db.KVStringDao
import com.lornefen.kids.coloring.db.KVStringDaoInfo
import com.lornefen.kids.coloring.db.record.UnlockRecord
import com.lornefen.kids.coloring.db.record.UnlockRecordInfo

object ShadeHelper {

    // 预置色彩
    val shadeNames = arrayListOf(
        "shade_red",
        "shade_yellow",
        "shade_green",
        "shade_white",
        "shade_blue"
    )

    // 🔹 色彩名称 -> drawable 资源
    @JvmField
    val shadeResIds = mapOf(
        "shade_red" to R.drawable.shade_red,
        "shade_yellow" to R.drawable.shade_yellow,
        "shade_green" to R.drawable.shade_green,
        "shade_white" to R.drawable.shade_white,
        "shade_blue" to R.drawable.shade_blue
    )

    suspend fun getAllShadeInfoList(
        userId: String?
    ): List<ShadeInfo> {
        // This single value, truncated by toInt, is passed into every ShadeInfo built below.
        val cacheExpirationSeconds = RewardConfig.shadePrice
        // 读取已选中的色彩名称，没有记录时默认红色
        val box = BoxStoreHolder.store?.boxFor(KVStringDao::class.java)
        val list = if (box != null) QueryUtils.findEqual(box.query(), KVStringDaoInfo.keyProperty, "select_shade_name", QueryBuilder.StringOrder.CASE_SENSITIVE) else null
        // Only the first matching record counts; a missing store or no record gives "shade_red".
        val selectedName = if (list.isNullOrEmpty()) "shade_red" else list.first().value
        val result = ArrayList<ShadeInfo>()
        // Output follows shadeNames order; a name with no drawable in shadeResIds is skipped by
        // the continue instead of being added.
        for (name in shadeNames) {
            result.add(
                ShadeInfo(
                    name,
                    shadeResIds[name] ?: continue,
                    cacheExpirationSeconds.toInt(),
                    getPaidState(userId, name),
                    (selectedName == name)
                )
            )
        }
        return result
    }

    // 0: 免费, 1: 已兑换, 2: 未兑换
    suspend fun getPaidState(
        userId: String?,
        name: String?
    ): Int {
        // Red is always 0. Otherwise 2 is returned when no record matches this user, action
        // "exchange_shade" and an action uid equal to the name (a null name is matched as ""), or
        // when the store is null. Anything else is 1.
        return when {
            "shade_red" == name -> 0
            BoxStoreHolder.store?.run {
                QueryUtils.findEqual(
                    boxFor(UnlockRecord::class.java)
                        .query()
                        .equal(UnlockRecordInfo.userIdProperty, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                        .and()
                        .equal(UnlockRecordInfo.actionCodeProperty, "exchange_shade", QueryBuilder.StringOrder.CASE_SENSITIVE),
                    UnlockRecordInfo.actionUidProperty,
                    name ?: "",
                    QueryBuilder.StringOrder.CASE_SENSITIVE
                )
            }.isNullOrEmpty() -> 2

            else -> 1
        }
    }

}
