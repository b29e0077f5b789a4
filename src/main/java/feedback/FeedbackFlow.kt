package feedback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** The feedback flow run off the main thread (files are read and the post is made on IO). */
class FeedbackFlow<T>(upstream: Flow<T>) : Flow<T> by upstream.flowOn(Dispatchers.IO)
