package feedback2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.launch

/** Sends the feedback form; the picked images that could not be copied (null) are left out. */
class FeedbackViewModel : ViewModel(), FeedbackRepositoryHolder {

    override val repository = lazy { FeedbackRepository() }

    fun commitFeedback(
        feedbackContactBy: String,
        contactType: String,
        feedbackContent: String,
        androidFileList: Array<File?>,
        onSuccess: () -> Any?,
        onError: () -> Any?
    ) {
        viewModelScope.launch {
            commitFeedBack(this@FeedbackViewModel, contactType, feedbackContactBy, feedbackContent,
                androidFileList.filterNotNull().toTypedArray(), { onSuccess() }, { onError() })
        }
    }
}
