/*
 * Submits feedback in a coroutine: the holder's current store and the inputs go to a
 * FeedbackCommitter, which runs as a flow, and the outcome goes to the callbacks.
 */
package feedback2

import feedback.FeedbackCommitter
import feedback.FeedbackFlow
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

suspend fun commitFeedBack(
        userManager: FeedbackRepositoryHolder,
        feedbackType: String,
        contact: String,
        content: String,
        images: Array<File>,
        onSuccess: () -> Unit,
        onFailure: () -> Unit) {
    val store = userManager.repository.value
    val committer =
            FeedbackCommitter(
                    feedbackType,
                    content,
                    contact,
                    images,
                    store)
    // onFailure runs when the upstream throws. onSuccess runs once per emitted value, so a flow
    // that emits nothing calls neither callback.
    FeedbackFlow(flow(committer)).catch {
        onFailure()
    }.collect {
        onSuccess()
    }
}
