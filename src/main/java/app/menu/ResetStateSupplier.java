package app.menu;

import kl.a_2;

import Tk.G_2;

/**
 * Atomically changes one boolean in the menu state, retrying whenever another writer gets in
 * first.
 */
public final class ResetStateSupplier implements a_2 {
    public final MenuViewModel owner;

    public ResetStateSupplier(MenuViewModel menuViewModel) {
        this.owner = menuViewModel;
    }

    @Override // kl.a_2
    public final Object c() {
        Jm.j0_2 uiState = this.owner.uiState;
        while (true) {
            Object value = uiState.getValue();
            // With mask 23 only the fourth field is replaced, set here to true.
            if (uiState.h(value, MenuScreenState.copy$default((MenuScreenState) value, null, null, false, true, false, 23))) {
                return G_2.a;
            }
        }
    }
}
