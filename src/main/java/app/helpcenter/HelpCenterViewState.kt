/*
 * Immutable help-center UI state. Its defaults mean loading with no rows shown, and
 * withLoadingState changes only the loading state.
 */
package app.helpcenter

import app.payment3.LoadingState

data class HelpCenterViewState(
    val loadingState: LoadingState = LoadingState.Loading,
    val phoneAvailable: Boolean = false,
    val emailAvailable: Boolean = false
) {
    fun withLoadingState(loadingState: LoadingState): HelpCenterViewState {
        return copy(loadingState = loadingState)
    }
}
