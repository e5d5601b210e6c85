/*
 * Fills the view model's shared menuItems list in a fixed display order, then publishes an
 * immutable copy of it into uiState. Three repository lookups start together as async children of
 * the receiver scope. Each is awaited only where its item needs the value, so the earlier items
 * are built without waiting on them. The job-application item is added only when the looked-up URL
 * is neither null nor empty.
 */
package app.menu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.menu.model.MenuItem

// Rebuilds the menu item list and publishes it to the screen state.
internal suspend fun CoroutineScope.initMenuItems(viewModel: MenuViewModel) {
    val list = viewModel.menuItems
    // list and viewModel.menuItems are the same object, so clearing first makes repeated calls
    // replace the old entries instead of appending to them.
    list.clear()
    // Starting all lookups before any add lets the repository calls overlap with each other and
    // with building the first two items.
    val isPromoCodesVisible = async {
        viewModel.sessionRepository.isPromoCodeEnabled()
    }
    val isTipsVisible = async {
        // The item is red and bold when isPostTripTipsEnabled() returns true.
        viewModel.sessionRepository.isPostTripTipsEnabled()
    }
    val driverJobApplicationUrl = async {
        viewModel.sessionRepository.getDriverJobApplicationUrl()
    }

    viewModel.menuItems.add(
        MenuItem(
            iconResId = 2131165546,
            titleResId = 2131952165,
            subtitle = viewModel.accountSubtitle,
            onMenuItemAction = {
                viewModel.setAccountFlowVisible(true)
            },
        )
    )

    viewModel.menuItems.add(
        MenuItem(
            iconResId = 2131165547,
            titleResId = 2131952167,
            onMenuItemAction = {
                viewModel.setPaymentsFlowVisible(true)
            },
        )
    )
    // await suspends here until the tips lookup completes, and rethrows here if that lookup
    // failed.
    viewModel.menuItems.add(
        MenuItem(
            iconResId = 2131165549,
            titleResId = 2131952170,
            isRedBold = isTipsVisible.await(),
            onMenuItemAction = {
                viewModel.setDismissFlowVisible(true)
            },
        )
    )
    viewModel.menuItems.add(
        MenuItem(
            iconResId = 2131165548,
            titleResId = 2131952169,
            isRedBold = isPromoCodesVisible.await(),
            onMenuItemAction = {
                viewModel.setReportFlowVisible(true)
            },
        )
    )
    viewModel.menuItems.add(
        MenuItem(
            iconResId = 2131165544,
            titleResId = 2131952163,
            onMenuItemAction = {
                viewModel.setPaymentFlowErrorVisible(true)
            },
        )
    )
    val jobUrl = driverJobApplicationUrl.await()
    // Both null and "" skip the item, so the menu has one entry fewer when there is no URL.
    if (!jobUrl.isNullOrEmpty()) {
        viewModel.menuItems.add(
            MenuItem(
                iconResId = 2131165511,
                titleResId = 2131952162,
                onMenuItemAction = {
                    viewModel.onDriverJobItemClick(jobUrl)
                },
            )
        )
    }
    viewModel.menuItems.add(
        MenuItem(
            iconResId = 2131165543,
            titleResId = 2131951897,
            onMenuItemAction = {
                viewModel.setCancelFlowVisible(true)
            },
        )
    )
    viewModel.initHelpCenterMenuItem()
    viewModel.menuItems.add(
        MenuItem(
            iconResId = 2131165541,
            titleResId = 2131952160,
            onMenuItemAction = {
                viewModel.setClearFlowVisible(true)
            },
        )
    )
    viewModel.menuItems.add(
        MenuItem(
            iconResId = 2131165539,
            titleResId = 2131952166,
            onMenuItemAction = {
                viewModel.setSettingsFlowVisible(true)
            },
        )
    )

    // If another writer changes uiState between the read and the set, the copy is rebuilt from the
    // newer value, so that writer's fields are kept; toList gives the state its own list, which
    // later edits to menuItems do not reach.
    do {
        val current = viewModel.uiState.value
    } while (!viewModel.uiState.compareAndSet(
            current, current.copy(menuItems = viewModel.menuItems.toList())
    ))
}
