package app.network

import app.navigation.history.HistoryCoordinator

/**
 * The prebooking details' way back: the history coordinator's onBackFromHistoryConfirmation,
 * which the coordinator holds as navigateBack.
 */
class BackFromHistoryConfirmationFunction(private val coordinator: HistoryCoordinator) : suspend () -> Unit {
    override suspend fun invoke() = coordinator.navigateBack()
}
