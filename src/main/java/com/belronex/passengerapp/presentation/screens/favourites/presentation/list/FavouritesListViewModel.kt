/*
 * Holds the favourites list state: buildRows turns the home, work and custom favourites into rows
 * and posts them to LiveData for the Compose screen. onResume runs at most one background fetch at
 * a time, tracked by loadJob and cancelled in onStop. Each row's onSelect callback records an
 * analytics event and then either navigates with the matching favourite or switches the navigator
 * to adding a favourite of a type. onItemSelected posts a delete request, which the fragment shows
 * as a dialog.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.list

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.Event
import analytics.events.FavouriteAddressSelectedEvent
import analytics.events.FavouriteHomeSelectedEvent
import analytics.events.FavouriteWorkSelectedEvent
import analytics.events.FavouritesSettingsViewedEvent
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.favourites.ui.FavouriteListActionModel
import app.favourites.ui.FavouriteListItemModel
import app.favourites.ui.FavouriteListModel
import favouriteslist.fetchFavourites
import app.favourite.FavouriteRepositoryImpl
import app.favourite.select.FavouriteEditView
import app.analytics.AnalyticsTracker
import app.ui.common.trackEvent
import navigation.NavigationParams
import app.favourites.ui.onAddFavouriteSelectedBlock
import app.favourites.ui.onDeleteSelectedBlock
import java.util.UUID
import app.ui.common.BaseViewModel
import app.domain.deletefavourite.DeleteFavouriteUseCaseImpl

class FavouritesListViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
    val getFavouriteUseCase: FavouriteRepositoryImpl,
    val navigator: FavouriteEditView,
    val analyticsService: AnalyticsTracker,
    val deleteFavouriteUseCase: DeleteFavouriteUseCaseImpl
) : BaseViewModel(application) {

    /**
     * Handle of the running fetch; onResume starts a new fetch only while this is null.
     */
    var loadJob: Job? = null

    /**
     * A null home or work shows as an unset placeholder row rather than being dropped.
     */
    var home: DomainFavourite? = null
    var work: DomainFavourite? = null
    /**
     * Kept in display order; both buildRows and getAllFavourites list them after home and work.
     */
    val customFavourites = ArrayList<DomainFavourite>()

    /**
     * Rows in display order; requestDeleteAt and onItemSelected look rows up by this list's index.
     */
    val rows = MutableLiveData<List<FavouriteListModel>>()
    val deleteEvents = MutableLiveData<Event<FavouriteDeleteRequestedEvent>>()

    override fun onResume() {
        viewModelScope.launch(
            Dispatchers.IO
        ) { analyticsService.trackEvent(FavouritesSettingsViewedEvent) }

        // Repeated resumes during a load launch no parallel fetch, because the running job is
        // still tracked here.
        if (loadJob == null) {
            if (loadJob?.isCompleted == true) {
                buildRows()
            } else {
                setViewState(2)
                viewModelScope.launch(Dispatchers.IO) {
                    fetchFavourites(this@FavouritesListViewModel)
                }.also { job ->
                    loadJob = job
                    // Runs on normal end and on cancellation from onStop, so the next onResume
                    // loads again.
                    job.invokeOnCompletion { loadJob = null }
                }
            }
        }
    }

    override fun onStop() {
        loadJob?.cancel()
    }

    /**
     * Home first, then work, then customs, with an unset home or work left out; used to map a row
     * id back to its favourite.
     */
    fun getAllFavourites(): List<DomainFavourite> = listOfNotNull(home, work, *customFavourites.toTypedArray())

    fun requestDeleteAt(index: Int) {
        // Only drops the reference, so a running fetch goes on, but the next onResume starts a new
        // one.
        loadJob = null

        // Returns when no rows are posted yet or the row has no id, as for the add-another action
        // row; an index past the end throws.
        val id = rows.value?.get(index)?.id ?: return
        // Placeholder rows carry a random UUID, so they match no favourite and stop here.
        val favourite = getAllFavourites().find { it?.id == id } ?: return
        viewModelScope.launch { navigator.navigateTo(NavigationParams.SelectionParams(favourite)) }
    }

    /**
     * Example: home set, work unset and two customs give five rows: home, the unset work
     * placeholder, both customs in order, then the add-another action at index 4.
     */
    fun buildRows() {
        val rows = ArrayList<FavouriteListModel>()
        rows.add(
            home?.let { home ->
                FavouriteListItemModel(
                    id = home.id,
                    title = getString(R.string.favourite_home_address),
                    description = home.address.description,
                    leadingIcon = getDrawable(R.drawable.ic_home_pin),
                    isDeletable = true,
                    onSelect = ::onHomeSelected
                )
            }
                ?: FavouriteListItemModel(
                    id = UUID.randomUUID().toString(),
                    title = getString(R.string.favourite_home_address),
                    description = getString(R.string.favourite_home_address_unset),
                    leadingIcon = getDrawable(R.drawable.ic_home_pin),
                    isDeletable = false,
                    onSelect = ::onAddHomeSelected
                )
        )
        rows.add(
            work?.let { work ->
                FavouriteListItemModel(
                    id = work.id,
                    title = getString(R.string.favourite_work_address),
                    description = work.address.description,
                    leadingIcon = getDrawable(R.drawable.ic_home_pin),
                    isDeletable = true,
                    onSelect = ::onWorkSelected
                )
            }
                ?: FavouriteListItemModel(
                    id = UUID.randomUUID().toString(),
                    title = getString(R.string.favourite_work_address),
                    description = getString(R.string.favourite_work_address_unset),
                    leadingIcon = getDrawable(R.drawable.ic_home_pin),
                    isDeletable = false,
                    onSelect = ::onAddWorkSelected
                )
        )
        rows.addAll(
            customFavourites.map { custom ->
                FavouriteListItemModel(
                    id = custom.id,
                    title = custom.name,
                    description = custom.address.description,
                    leadingIcon = getDrawable(R.drawable.ic_home_pin),
                    isDeletable = true,
                    onSelect = ::onCustomSelected
                )
            }.toList()
        )
        rows.add(
            FavouriteListActionModel(
                id = null,
                title = getString(R.string.favourite_address_add_another),
                onSelect = ::onAddFavouriteSelected
            )
        )
        // postValue may be called from any thread, including IO coroutines; rows.value and
        // observers see the new list only after the main thread handles the post.
        this.rows.postValue(rows)
    }

    fun trackFavouriteSelected(type: DomainFavouriteType?) {
        viewModelScope.launch(Dispatchers.IO) {
            when (type) {
                DomainFavouriteType.HOME -> analyticsService.trackEvent(FavouriteHomeSelectedEvent)
                DomainFavouriteType.WORK -> analyticsService.trackEvent(FavouriteWorkSelectedEvent)
                DomainFavouriteType.CUSTOM ->
                    analyticsService.trackEvent(FavouriteAddressSelectedEvent)
                // A null type records nothing.
                null -> Unit
            }
        }
    }

    private fun onHomeSelected(index: Int) {
        trackFavouriteSelected(DomainFavouriteType.HOME)
        requestDeleteAt(index)
    }

    private fun onWorkSelected(index: Int) {
        trackFavouriteSelected(DomainFavouriteType.WORK)
        requestDeleteAt(index)
    }

    private fun onCustomSelected(index: Int) {
        trackFavouriteSelected(DomainFavouriteType.CUSTOM)
        requestDeleteAt(index)
    }

    /**
     * The index is unused: an unset home row always leads to adding a home favourite.
     */
    private fun onAddHomeSelected(index: Int) = onAddSelected(DomainFavouriteType.HOME)

    private fun onAddWorkSelected(index: Int) = onAddSelected(DomainFavouriteType.WORK)

    private fun onAddFavouriteSelected() {
        viewModelScope.launch(Dispatchers.IO, block = onAddFavouriteSelectedBlock(this))
        // Clearing the reference makes the list load again on the next onResume.
        loadJob = null
        navigator.changeType(DomainFavouriteType.CUSTOM)
    }

    private fun onAddSelected(type: DomainFavouriteType) {
        trackFavouriteSelected(type)
        loadJob = null
        navigator.changeType(type)
    }

    /**
     * The swipe action of a row: asks to confirm the delete of the favourite that the row shows.
     */
    fun onItemSelected(index: Int) {
        // The action row's null id ends the call here, as in requestDeleteAt.
        val id = rows.value?.get(index)?.id ?: return
        val favourite = getAllFavourites().find { it.id == id } ?: return
        viewModelScope.launch(Dispatchers.IO, block = onDeleteSelectedBlock(this, favourite))
        // The fragment observes deleteEvents with FavouriteDialogHandler, which receives this
        // request.
        deleteEvents.postValue(Event(FavouriteDeleteRequestedEvent(favourite)))
    }

    /**
     * Resolved through the application context, since the view model holds no Activity.
     */
    private fun getString(id: Int): String = getApplication<Application>().getString(id)

    private fun getDrawable(id: Int) = ContextCompat.getDrawable(getApplication(), id)

    /**
     * Payload of a delete request, carrying the favourite the user chose.
     */
    data class FavouriteDeleteRequestedEvent(val favourite: DomainFavourite)
}
