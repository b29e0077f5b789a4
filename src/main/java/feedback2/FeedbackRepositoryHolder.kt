package feedback2

/** Holds the feedback repository, made on first use (see commitFeedBack). */
interface FeedbackRepositoryHolder {
    val repository: Lazy<FeedbackRepository>
}
