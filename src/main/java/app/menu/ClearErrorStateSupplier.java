/*
 * Sets the fifth field of the menu screen state to true, keeping user name, menu items, the
 * menu-open flag and the live location flag. ResetStateSupplier fills that field from
 * isHelpCenterVisible.
 */
package app.menu;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ClearErrorStateSupplier implements Function0 {
    public final MenuViewModel owner;

    public ClearErrorStateSupplier(MenuViewModel menuViewModel) {
        this.owner = menuViewModel;
    }

    @Override // Function0
    public final Object invoke() {
        kotlinx.coroutines.flow.MutableStateFlow<MenuScreenState> uiState = this.owner.getUiState();
        // Retries until compareAndSet succeeds, rebuilding the copy from the latest value each
        // time, so an update made concurrently is not lost.
        while (true) {
            MenuScreenState state = uiState.getValue();
            if (uiState.compareAndSet(state, state.copy(state.getUserName(), state.getMenuItems(), state.isMenuOpen(), state.isLiveLocationSharingBottomSheetVisible(), true))) {
                return Unit.INSTANCE;
            }
        }
    }
}
