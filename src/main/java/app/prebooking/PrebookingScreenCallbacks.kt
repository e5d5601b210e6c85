package app.prebooking

/**
 * The prebooking screen's moves that its function adapters call: back, cancel and editing the
 * destination.
 */
interface PrebookingScreenCallbacks {
    fun onEditDestination()
    fun onNavigateBack()
    fun onCancel()
}
