package chat.message

/**
 * Two review states, each paired with its wire string value.
 */
enum class ReviewStatus(val value: String) {
    IN_REVIEW("InReview"),
    APPROVED("Approved");

    companion object
}
