/*
 * Callable that copies its Boolean argument into the view model's
 * isLiveLocationSharingBottomSheetVisible flag, leaving other state unchanged.
 */
package app.menu

import kotlinx.coroutines.flow.update

class DrawerOpenUpdater(private val viewModel: MenuViewModel) : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        viewModel.uiState.update { currentState ->
            currentState.copy(isLiveLocationSharingBottomSheetVisible = isOpen)
        }
    }
}
