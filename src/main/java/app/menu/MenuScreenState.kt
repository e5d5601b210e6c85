/*
 * Immutable menu screen state; the defaults describe a closed menu with no user name, no items and
 * no sheets.
 */
package app.menu

import app.menu.model.FormState

data class MenuScreenState(
    val userName: String = "",
    val menuItems: List<FormState> = emptyList(),
    val isMenuOpen: Boolean = false,
    val isLiveLocationSharingBottomSheetVisible: Boolean = false,
    val isHelpCenterVisible: Boolean = false,
)
