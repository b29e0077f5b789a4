/*
 * Builds a feedback request from the form's values and from facts about the device, posts it
 * through FeedbackRepository, and emits the server's reply. Its type is a suspend function of a
 * FlowCollector, so it can be the body of a flow. The reply is checked before it is emitted: a
 * collector sees only accepted replies, and a refusal reaches it as an IOException.
 */
package feedback

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.lornefen.kids.coloring.module.setting.data.FeedBackInfo
import com.lornefen.kids.coloring.module.setting.data.FeedBackResponse
import com.lornefen.kids.coloring.module.setting.data.FeedbackDeviceInfo
import feedback2.FeedbackRepository
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import user.UserManager

/**
 * The body of the feedback flow: fills a FeedBackInfo, posts it and emits the reply; a reply whose
 * code is not "0" fails the flow.
 */
class FeedbackCommitter(
    private val contactType: String,
    private val content: String,
    private val contact: String,
    private val images: Array<File>,
    private val repository: FeedbackRepository
) : suspend (FlowCollector<FeedBackResponse>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<FeedBackResponse>) {
        // Fields the form does not supply (clientKey, feedbackType, sign) keep FeedBackInfo's
        // defaults, and FeedbackRepository still sends them as parts.
        val info = FeedBackInfo().apply {
            feedbackContent = content
            // The qualified this names the constructor property. Inside apply, a bare contactType
            // names FeedBackInfo's own field.
            contactType = this@FeedbackCommitter.contactType
            contact = this@FeedbackCommitter.contact
            file = images
            clientLocale = Locale.getDefault().toString()
            uid = UserManager.getUserId()
            // orEmpty turns a missing version name into "", so the part is never null.
            versionName = AppUtils.getAppVersionName().orEmpty()
            versionCode = AppUtils.getAppVersionCode().toString()
            deviceInfo = FeedbackDeviceInfo(DeviceUtils.isDeviceRooted(), DeviceUtils.getSDKVersionName(),
                DeviceUtils.getSDKVersionCode().toString(), DeviceUtils.getManufacturer(), DeviceUtils.getModel(),
                DeviceUtils.getABIs().joinToString(","), DeviceUtils.isEmulator())
        }
        val response = repository.commit(info)
        // Only code "0" counts as accepted. For example, code "500" throws with that code and the
        // message.
        if (response.code != "0") throw IOException("feedback refused: ${response.code} ${response.msg}")
        collector.emit(response)
    }
}
