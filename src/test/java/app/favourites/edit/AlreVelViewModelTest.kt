/*
 * Drives the favourite edit view model for a favourite that setUp first creates on the backend and
 * reads back, so editing starts from a stored record. The save helper waits for the first screen
 * state, types a new name, waits until the toolbar action is enabled and clicks it. Saving is
 * asynchronous, so the tests poll with untilIdle before checking the backend's stored fields, the
 * saved callback count, the form error or the update error. Clearing the backend's favourites
 * before a save gives the failure path.
 */
package app.favourites.edit

import alrevel.AlreVelUseCase
import analytics.AnalyticsEvent
import app.booking.NonBlankValidator
import app.core.ApiClient
import app.domain.deletefavourite.DeleteFavouriteUseCaseImpl
import app.favourite.FavouriteRepositoryImpl
import app.favourite.ReactionState
import app.result.Result
import app.validation.ValueValidator
import backend.Backend
import backend.untilIdle
import backend.FavouritesArea
import backend.signedInRetrofit
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.data.model.favourites.FavouriteType
import domain.usecase.analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Editing a saved favourite's name on the edit screen: saved on the backend, or the update error when it is gone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlreVelViewModelTest {
    private val backend = Backend()
    /**
     * Counts calls to the view model's second callback, the one that runs after a successful save.
     */
    private var saved = 0
    private lateinit var viewModel: AlreVelViewModel

    @Before
    fun setUp() {
        backend.start()
        val repository = FavouriteRepositoryImpl(ApiClient(ReactionState::class.java, backend.signedInRetrofit("+447700900006")))
        // The repository calls suspend, so they run in runBlocking. single() fails setup unless
        // exactly one custom favourite is read back.
        val favourite = runBlocking {
            repository.createFavourite(FavouriteRequestBody(name = "Gym", type = FavouriteType.CUSTOM, address = "2 Gym Lane"))
            (repository.fetchFavourites(10) as Result.Success).data.customs.single()
        }
        val analytics = object : TrackAnalyticsEventUseCase { override suspend fun track(event: AnalyticsEvent) = Unit }
        val validator = ValueValidator(NonBlankValidator())
        // Only the second lambda does anything. The other callbacks are no-ops, so only the saved
        // count shows whether they were reached.
        viewModel = AlreVelViewModel(
            RuntimeEnvironment.getApplication(), {}, { saved++ }, {}, {}, AlreVelUseCase(repository, validator),
            DeleteFavouriteUseCaseImpl(repository), validator, analytics,
        )
        // The view model gets the stored favourite, with its backend id, as its editing state.
        viewModel.initEditingState(favourite)
    }

    @After
    fun tearDown() = backend.stop()

    private fun save() {
        // The screen state has to exist before typing, because the toolbar action is read from it.
        untilIdle { viewModel.screenState.value != null }
        viewModel.onNameChanged("Climbing gym")
        // Clicking happens only once the action reports enabled.
        untilIdle { viewModel.screenState.value!!.toolbarAction!!.enabled }
        viewModel.screenState.value!!.toolbarAction!!.onClick()
    }

    @Test
    fun aChangedNameIsSavedOnTheBackend() {
        save()
        untilIdle { saved == 1 }
        assertEquals(1, saved)
        // single() also proves that the update did not add a second record.
        val stored = backend.area<FavouritesArea>().favourites.values.single()
        assertEquals("Climbing gym", stored["name"].asString)
        // The address survives the rename unchanged.
        assertEquals("2 Gym Lane", stored["address"].asString)
    }

    /** A name typed blank is refused: the field shows the error, save turns off again and the favourite keeps its name. */
    @Test
    fun aBlankNameIsRefusedWithSaveOff() {
        // A valid name is typed first, so the action is seen turning on and then off again.
        viewModel.onNameChanged("Climbing gym")
        untilIdle { viewModel.screenState.value!!.toolbarAction!!.enabled }
        viewModel.onNameChanged("   ")
        untilIdle { !viewModel.screenState.value!!.toolbarAction!!.enabled }
        assertEquals(false, viewModel.screenState.value!!.toolbarAction!!.enabled)
        assertNotNull(viewModel.favouriteFormState.value.errorText)
        // The blank name is not applied to the view model's favourite.
        assertEquals("Climbing gym", viewModel.favourite!!.name)
    }

    @Test
    fun savingAFavouriteDeletedMeanwhileShowsTheUpdateError() {
        // Emptying the backend's store makes the update target a favourite that no longer exists.
        backend.area<FavouritesArea>().favourites.clear()
        save()
        untilIdle { viewModel.showUpdateError.value != null }
        assertNotNull(viewModel.showUpdateError.value)
        assertEquals(0, saved)
    }

    /** A save that fails turns save on again, so the passenger can retry without retyping the name. */
    @Test
    fun aFailedSaveTurnsSaveOnAgain() {
        backend.area<FavouritesArea>().favourites.clear()
        save()
        // The error and the re-enabled action are awaited together, since they may not land in the
        // same looper pass.
        untilIdle { viewModel.showUpdateError.value != null && viewModel.screenState.value!!.toolbarAction!!.enabled }
        assertEquals(true, viewModel.screenState.value!!.toolbarAction!!.enabled)
    }
}
