package app.menu

import app.attachments.MenuItem

/**
 * Every field has a default, so MenuScreenState() is the empty, closed starting state.
 */
data class MenuScreenState(
    val userName: String = "",
    val menuItems: List<MenuItem> = emptyList(),
    val isMenuOpen: Boolean = false,
    val isLiveLocationSharingBottomSheetVisible: Boolean = false,
    val isHelpCenterVisible: Boolean = false,
)
