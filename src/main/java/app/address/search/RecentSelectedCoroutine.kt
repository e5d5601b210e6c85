/*
 * Sends the recent-address event through the view model's tracking helper, without item details.
 */
package app.address.search

import analytics.events2.RecentAddressSelectedEvent
import app.ui.common.trackAsync

internal suspend fun recentSelectedCoroutine(viewModel: DestinationViewModel) {
    viewModel.trackAsync(viewModel.resourceProvider, RecentAddressSelectedEvent)
}
