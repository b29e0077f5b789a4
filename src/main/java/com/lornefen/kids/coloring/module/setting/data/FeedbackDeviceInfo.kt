/*
 * Describes the sending device in a feedback report, with value-based equality from the data
 * class.
 */
package com.lornefen.kids.coloring.module.setting.data

import androidx.annotation.Keep

@Keep
data class FeedbackDeviceInfo(
    var isRoot: Boolean = false,
    var sdkVersionName: String = "",
    var sdkVersionCode: String = "",
    var manufacturer: String = "",
    var model: String = "",
    var abi: String = "",
    var isEmulator: Boolean = false
)
