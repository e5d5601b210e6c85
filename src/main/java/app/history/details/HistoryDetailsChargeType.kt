package app.history.details

/**
 * How a receipt row shows: a regular charge, or a sub-charge listed under the one above it.
 */
enum class HistoryDetailsChargeType {
    REGULAR,
    SUBCHARGE
}
