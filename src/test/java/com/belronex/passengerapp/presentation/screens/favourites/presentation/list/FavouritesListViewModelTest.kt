/*
 * Checks the manage-favourites list view model against a backend started for each test and signed
 * in as one phone number. A fake navigator records the favourite types and navigation params the
 * rows ask for. The load helper runs the view model's resume load to its end before the rows are
 * read. Rows are read as favourite items, with the add action as the last row. The second test
 * follows a swipe delete from its confirmation request through the confirmed delete to the reload.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.list

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsEvent
import app.booking.NonBlankValidator
import app.core.ApiClient
import app.domain.deletefavourite.DeleteFavouriteUseCaseImpl
import app.favourite.FavouriteRepositoryImpl
import app.favourite.ReactionState
import app.favourite.select.FavouriteEditView
import app.favourites.ui.FavouriteListActionModel
import app.favourites.ui.FavouriteListItemModel
import app.favourites.ui.onConfirmDeleteBlock
import app.validation.ValueValidator
import backend.Backend
import backend.signedInRetrofit
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import domain.usecase.analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.runBlocking
import navigation.NavigationParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.createfavourite.CreateFavouriteUseCaseImpl

/** The manage-favourites list: its rows from the saved favourites, adding, and the swipe delete. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavouritesListViewModelTest {
    /**
     * A separate instance from Backend.shared, started in setUp and stopped in tearDown, so each
     * test begins with no saved favourites.
     */
    private val backend = Backend()
    private lateinit var repository: FavouriteRepositoryImpl
    private val tracked = mutableListOf<AnalyticsEvent>()
    /**
     * Filled by the navigator in call order, from both navigateTo and changeType, so one list
     * shows which of the two each tap reached.
     */
    private val opened = mutableListOf<Any?>()
    private lateinit var viewModel: FavouritesListViewModel

    /**
     * Only navigateTo and changeType record anything; all other navigation calls do nothing.
     */
    private val navigator = object : FavouriteEditView {
        override suspend fun navigateTo(params: NavigationParams?) { opened += params }
        override fun selectFavourite(type: DomainFavouriteType, address: DomainAddress) = Unit
        override fun changeType(type: DomainFavouriteType?) { opened += type }
        override fun back() = Unit
        override fun dismiss() = Unit
        override fun confirmDelete() = Unit
        override fun showError() = Unit
        override fun onBackFromAlreVel() = Unit
        override fun goToAlreVelAddress(type: DomainFavouriteType?) = Unit
        override fun onBackFromAlreVelAddress() = Unit
    }

    @Before
    fun setUp() {
        backend.start()
        val retrofit = backend.signedInRetrofit("+447700900003")
        repository = FavouriteRepositoryImpl(ApiClient(ReactionState::class.java, retrofit))
        val analytics = object : TrackAnalyticsEventUseCase {
            override suspend fun track(event: AnalyticsEvent) { tracked += event }
        }
        viewModel = FavouritesListViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle(), repository, navigator, analytics, DeleteFavouriteUseCaseImpl(repository))
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Joining loadJob waits for the load onResume starts, and idling the main looper then runs the
     * work it queued, so rows holds the loaded favourites.
     */
    private fun load() {
        viewModel.onResume()
        runBlocking { viewModel.loadJob?.join() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Drops the action rows, such as the add row, and keeps only the favourite rows.
     */
    private fun items() = viewModel.rows.value!!.filterIsInstance<FavouriteListItemModel>()

    @Test
    fun rowsShowHomeWorkAndCustomFavouritesThenTheAddRow() = runBlocking {
        val create = CreateFavouriteUseCaseImpl(repository, ValueValidator(NonBlankValidator()))
        create.createFavourite(DomainAddress(description = "1 Home Road"), DomainFavouriteType.HOME, null)
        create.createFavourite(DomainAddress(description = "2 Gym Lane"), DomainFavouriteType.CUSTOM, "Gym")
        load()

        val rows = viewModel.rows.value!!
        // The work slot is listed although no work favourite was saved; only saved favourites can
        // be deleted.
        assertEquals(listOf("1 Home Road", "Favourite work address unset", "2 Gym Lane"), items().map { it.description })
        assertEquals(listOf(true, false, true), items().map { it.isDeletable })
        assertEquals("Gym", items()[2].title)
        assertTrue(rows.last() is FavouriteListActionModel)

        // The unset work slot asks for a work address; the add row for a custom one.
        items()[1].onSelect(1)
        (rows.last() as FavouriteListActionModel).onSelect()
        // A list of exactly these two types also shows that neither tap went through navigateTo.
        assertEquals(listOf<Any?>(DomainFavouriteType.WORK, DomainFavouriteType.CUSTOM), opened)
    }

    @Test
    fun theSwipeActionAsksForConfirmationAndTheConfirmedDeleteReloads() = runBlocking {
        CreateFavouriteUseCaseImpl(repository, ValueValidator(NonBlankValidator()))
            .createFavourite(DomainAddress(description = "2 Gym Lane"), DomainFavouriteType.CUSTOM, "Gym")
        load()
        // Index 2 is the Gym row, after the home and work slots, which are listed even when unset.
        viewModel.onItemSelected(2)
        shadowOf(Looper.getMainLooper()).idle()
        // The request comes from the delete event, not from the navigator, so the favourite is not
        // deleted until the delete is confirmed.
        val request = viewModel.deleteEvents.value!!.consume()!!
        assertEquals("Gym", request.favourite.name)

        // The runBlocking scope is passed as the block's receiver, so the delete runs within this
        // test's coroutine.
        onConfirmDeleteBlock(viewModel, request.favourite).invoke(this)
        runBlocking { viewModel.loadJob?.join() }
        shadowOf(Looper.getMainLooper()).idle()
        // Two rows remain, the home and work slots, both unset, so neither can be deleted.
        assertEquals(2, items().size)
        assertFalse(items().any { it.isDeletable })
    }
}
