package app.favourite.confirm

import analytics.AnalyticsEvent
import analytics.events.FavouriteLimitDialogViewedEvent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.booking.NonBlankValidator
import app.core.ApiClient
import app.R
import app.ui.common.bindMainObservers
import app.favourite.FavouriteRepositoryImpl
import app.favourite.ReactionState
import app.favourites.inject.AddFavouriteConfirmViewModelFactory
import app.validation.ValueValidator
import backend.Backend
import backend.untilIdle
import backend.signedInRetrofit
import backend.FavouritesArea
import com.belronex.passengerapp.presentation.screens.paymentauthorization.shownDialogTitled
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import domain.usecase.analytics.TrackAnalyticsEventUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import usecase.createfavourite.CreateFavouriteUseCaseImpl

/** Adding a favourite from the confirm screen: saved on the backend, or refused at the limit with the limit dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfirmFavouriteViewModelTest {
    private val backend = Backend()
    private val tracked = mutableListOf<AnalyticsEvent>()
    private var confirmed = 0
    private lateinit var viewModel: ConfirmFavouriteViewModel

    @Before
    fun setUp() {
        backend.start()
        val retrofit = backend.signedInRetrofit("+447700900004")
        val repository = FavouriteRepositoryImpl(ApiClient(ReactionState::class.java, retrofit))
        val analytics = object : TrackAnalyticsEventUseCase {
            override suspend fun track(event: AnalyticsEvent) { synchronized(tracked) { tracked += event } }
        }
        val validator = ValueValidator(NonBlankValidator())
        viewModel = AddFavouriteConfirmViewModelFactory(
            RuntimeEnvironment.getApplication(), CreateFavouriteUseCaseImpl(repository, validator),
            {}, { confirmed++ }, analytics, validator,
        )
        viewModel.setFavourite(DomainFavouriteType.CUSTOM, DomainAddress(description = "2 Gym Lane"))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun doneSavesTheFavouriteAndConfirms() {
        viewModel.onDoneClick("Gym")
        untilIdle { confirmed == 1 }
        assertEquals(1, confirmed)
        assertEquals(listOf("Gym"), backend.area<FavouritesArea>().favourites.values.map { it["name"].asString })
        assertTrue(viewModel.action.value != null)
    }

    /** A custom favourite's name is checked as it is typed: a blank one hides Done, a given one shows it. */
    @Test
    fun aBlankCustomNameHidesDone() {
        viewModel.onNameChange("   ")
        untilIdle { viewModel.isVisible.value == false }
        assertEquals(false, viewModel.isVisible.value)
        viewModel.onNameChange("Gym")
        untilIdle { viewModel.isVisible.value == true }
        assertEquals(true, viewModel.isVisible.value)
    }

    /** The limit dialog, shown on a screen as the app binds its view models, tracks that it was viewed as it shows. */
    @Test
    fun theLimitWithoutABackendMessageShowsTheLimitDialogAndRestoresTheForm() {
        backend.area<FavouritesArea>().customLimit = 0
        bindToAScreen()
        viewModel.onDoneClick("Gym")
        val limitTitle = RuntimeEnvironment.getApplication().getString(R.string.favourite_limit_title)
        untilIdle { shownDialogTitled(limitTitle) != null }
        assertEquals(0, confirmed)
        assertEquals(true, viewModel.isVisible.value)
        untilIdle { FavouriteLimitDialogViewedEvent in synchronized(tracked) { tracked.toList() } }
        assertTrue(FavouriteLimitDialogViewedEvent in tracked)
    }

    /** A limit error with the backend's own message shows that message instead, tracked as the limit dialog's view. */
    @Test
    fun theLimitWithABackendMessageShowsItAndTracksTheLimitDialogsView() {
        backend.area<FavouritesArea>().customLimit = 0
        backend.area<FavouritesArea>().limitMessage = "You can keep no more places"
        bindToAScreen()
        viewModel.onDoneClick("Gym")
        // The backend's message, under no title (the backend gives none).
        untilIdle { shownDialogTitled("") != null }
        val dialog = shownDialogTitled("")!!
        assertEquals("You can keep no more places", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        untilIdle { FavouriteLimitDialogViewedEvent in synchronized(tracked) { tracked.toList() } }
        assertTrue(FavouriteLimitDialogViewedEvent in tracked)
    }

    /** The view model's dialogs and notices shown on an activity, as a screen binds them. */
    private fun bindToAScreen() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        viewModel.bindMainObservers(activity, activity)
    }
}
