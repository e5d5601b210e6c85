/*
 * Backs a favourite's action sheet with two list items, edit and delete, that act on
 * selectedFavourite, which must be set before either is tapped. Edit tracks an analytics event
 * chosen by favourite type, hands the favourite to the favouritesEvents callback and calls onStop.
 * Delete tracks an event and posts a confirmation event. Only that event's callback,
 * onDeleteConfirmation, tracks a confirm event and runs the delete use case on the IO dispatcher,
 * reporting failures through messageEvents.
 */
package app.favourites.di

import app.R
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.booking.ui2.DeliveryListViewModel
import app.core.Event
import app.coupon.cell.IconModel
import app.coupon.model.ListItemActionType
import app.coupon.model.ListItemActionModel
import app.domain.deletefavourite.DeleteFavouriteUseCaseImpl
import app.dialog.events.DeleteFavouriteConfirmationEvent
import app.dialog.events.GenericDialogErrorEvent
import navigation.NavigationParams
import ui.StringResolver
import app.result.Outcome
import app.addresssearch.DestinationAddressHandler
import app.ui.common.SecondaryButtonStyle
import app.ui.common.trackAsync
import analytics.events2.FavouriteAddressDeleteConfirmSelectedEvent
import analytics.events2.FavouriteAddressDeleteSelectedEvent
import analytics.events2.FavouriteAddressEditSelectedEvent
import analytics.events2.FavouriteHomeDeleteConfirmSelectedEvent
import analytics.events2.FavouriteHomeDeleteSelectedEvent
import analytics.events2.FavouriteHomeEditSelectedEvent
import analytics.events2.FavouriteWorkDeleteConfirmSelectedEvent
import analytics.events2.FavouriteWorkDeleteSelectedEvent
import analytics.events2.FavouriteWorkEditSelectedEvent
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavouriteActionsViewModel(
    application: Application,
    noArgDelegate: () -> Unit,
    private val favouritesEvents: (NavigationParams.AlreVel) -> Unit,
    private val deleteFavouriteUseCase: DeleteFavouriteUseCaseImpl,
    private val analyticsTracker: AnalyticsTracker
) : DeliveryListViewModel(application, noArgDelegate) {

    private val editAction: ListItemActionModel
    private val deleteAction: ListItemActionModel
    val resultEvent = MutableLiveData<Event<NoResult>>()

    /**
     * Read at click time, not at construction. While it is null, no navigation or deletion happens
     * and no event is tracked.
     */
    var selectedFavourite: DomainFavourite? = null

    /**
     * Both actions are built once here, and their onClick references call this instance's private
     * handlers.
     */
    init {
        editAction = ListItemActionModel(
            text = StringResolver.resolve(this@FavouriteActionsViewModel, R.string.confirm_list_item_favourites_edit_favourite_title),
            onClick = ::onAlreVel,
            icon = IconModel(R.drawable.ic_edit),
            type = ListItemActionType.EDIT
        )
        deleteAction = ListItemActionModel(
            text = StringResolver.resolve(this@FavouriteActionsViewModel, R.string.confirm_list_item_favourites_delete_favourite_title),
            onClick = ::onDeleteFavourite,
            icon = IconModel(R.drawable.ic_delete),
            type = ListItemActionType.DELETE
        )
    }

    /**
     * The sheet lists edit above delete, and the same two instances are returned on every call.
     */
    override fun buildItems(): List<ListItemActionModel> {
        return listOf(
            editAction,
            deleteAction
        )
    }

    /**
     * A null favourite, or any type other than HOME, WORK or CUSTOM, falls to else and tracks
     * nothing.
     */
    private fun onAlreVel() {
        when (selectedFavourite?.type) {
            DomainFavouriteType.HOME -> FavouriteHomeEditSelectedEvent.event
            DomainFavouriteType.WORK -> FavouriteWorkEditSelectedEvent.event
            DomainFavouriteType.CUSTOM -> FavouriteAddressEditSelectedEvent.event
            else -> null
        }?.let { trackAsync(analyticsTracker, it) }

        selectedFavourite?.let {
            favouritesEvents(NavigationParams.AlreVel(it))
            // Runs only after the navigation callback has been handed a favourite.
            onStop()
        }
    }

    private fun onDeleteFavourite() {
        when (selectedFavourite?.type) {
            DomainFavouriteType.HOME -> FavouriteHomeDeleteSelectedEvent.event
            DomainFavouriteType.WORK -> FavouriteWorkDeleteSelectedEvent.event
            DomainFavouriteType.CUSTOM -> FavouriteAddressDeleteSelectedEvent.event
            else -> null
        }?.let { trackAsync(analyticsTracker, it) }
        // Deletion does not start here. The event carries ::onDeleteConfirmation, and the
        // favourite is removed only if that callback is invoked. The event is posted even when
        // selectedFavourite is null.
        snackbarEvents.postValue(Event(DeleteFavouriteConfirmationEvent(::onDeleteConfirmation)))
    }

    /**
     * Uses selectedFavourite as it is at confirmation, which may differ from its value when delete
     * was tapped.
     */
    private fun onDeleteConfirmation() {
        when (selectedFavourite?.type) {
            DomainFavouriteType.HOME -> FavouriteHomeDeleteConfirmSelectedEvent.event
            DomainFavouriteType.WORK -> FavouriteWorkDeleteConfirmSelectedEvent.event
            DomainFavouriteType.CUSTOM -> FavouriteAddressDeleteConfirmSelectedEvent.event
            else -> null
        }?.let { trackAsync(analyticsTracker, it) }

        selectedFavourite?.let {
            statusMessageEvents.postValue(Event(SecondaryButtonStyle.SECONDARY))
            // postValue is used because this body runs off the main thread. Outcome.Empty needs no
            // action, and Outcome.Error posts a generic error dialog event. invokeOnCompletion
            // then passes the throwable, or null on normal completion, to a
            // DestinationAddressHandler whether the job finished, failed or was cancelled.
            viewModelScope.launch(Dispatchers.IO) {
                when (deleteFavouriteUseCase.deleteFavourite(it)) {
                    is Outcome.Empty -> Unit
                    is Outcome.Error -> messageEvents.postValue(Event(GenericDialogErrorEvent()))
                }
            }.invokeOnCompletion { DestinationAddressHandler(this@FavouriteActionsViewModel, 1).invoke(it) }
        }
    }
}
