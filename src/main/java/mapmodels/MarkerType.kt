package mapmodels

/** What an address marker on the map stands for. */
enum class MarkerType {
    PICKUP,
    DESTINATION,
    JOB_NEARBY,
    PICKUP_ETA,
}
