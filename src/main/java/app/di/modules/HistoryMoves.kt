package app.di.modules

import app.booking.domain.Booking2
import app.navigation.history.HistoryCoordinatorImpl

/**
 * The history coordinator's moves in the function types the history pages take: the modules'
 * references name them goToHistoryDetails, goToHistoryPrebookingDetails and "end"; the coordinator
 * holds them as navigateToBookingDetails, navigateToEditPrebooking and closeScreen.
 */
object HistoryMoves {
    @JvmStatic
    fun toBookingDetails(coordinator: HistoryCoordinatorImpl): (Booking2) -> Unit = coordinator::navigateToBookingDetails

    @JvmStatic
    fun toEditPrebooking(coordinator: HistoryCoordinatorImpl): (Booking2) -> Unit = coordinator::navigateToEditPrebooking

    @JvmStatic
    fun closing(coordinator: HistoryCoordinatorImpl): () -> Unit = coordinator::closeScreen
}
