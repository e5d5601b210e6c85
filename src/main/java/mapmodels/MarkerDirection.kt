package mapmodels

/** Where a marker's label sits against its point: above it (TOP) or below it (BOTTOM). */
enum class MarkerDirection {
    TOP,
    BOTTOM,
}
