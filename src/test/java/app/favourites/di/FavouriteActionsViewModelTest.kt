package app.favourites.di

import android.os.Looper
import analytics.AnalyticsEvent
import app.booking.NonBlankValidator
import app.core.ApiClient
import app.dialog.events.DeleteFavouriteConfirmationEvent
import app.domain.deletefavourite.DeleteFavouriteUseCaseImpl
import app.favourite.FavouriteRepositoryImpl
import app.favourite.ReactionState
import app.result.Result
import app.validation.ValueValidator
import backend.Backend
import backend.signedInRetrofit
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import domain.usecase.analytics.TrackAnalyticsEventUseCase
import io.sentry.Sentry
import kotlinx.coroutines.runBlocking
import navigation.NavigationParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import usecase.createfavourite.CreateFavouriteUseCaseImpl

/** The actions sheet of a saved favourite: edit hands it on, delete asks first. */
@RunWith(RobolectricTestRunner::class)
class FavouriteActionsViewModelTest {
    private val backend = Backend().also { it.start() }

    @After
    fun tearDown() {
        backend.stop()
        Sentry.close()
    }

    @Test
    fun editHandsTheFavouriteOnAndDeleteRemovesItOnlyOnceConfirmed() = runBlocking {
        val repository = FavouriteRepositoryImpl(ApiClient(ReactionState::class.java, backend.signedInRetrofit("+447700900004")))
        CreateFavouriteUseCaseImpl(repository, ValueValidator(NonBlankValidator()))
            .createFavourite(DomainAddress(description = "2 Gym Lane"), DomainFavouriteType.CUSTOM, "Gym")
        suspend fun saved() = (repository.fetchFavourites(0) as Result.SuccessResult).data.customs
        val favourite = saved().single()
        val edited = mutableListOf<NavigationParams.AlreVel>()
        var closed = 0
        val analytics = object : TrackAnalyticsEventUseCase {
            override suspend fun track(event: AnalyticsEvent) = Unit
        }
        val sheet = FavouriteActionsViewModel(RuntimeEnvironment.getApplication(), { closed++ }, { edited += it },
            DeleteFavouriteUseCaseImpl(repository), analytics)
        sheet.selectedFavourite = favourite
        sheet.onStart()
        shadowOf(Looper.getMainLooper()).idle()
        val (edit, delete) = sheet.items.value!!

        edit.onClick()
        assertEquals(listOf(NavigationParams.AlreVel(favourite)), edited)
        assertEquals(1, closed)

        delete.onClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirmation = sheet.snackbarEvents.value!!.consume() as DeleteFavouriteConfirmationEvent
        assertEquals(listOf("Gym"), saved().map { it.name })

        confirmation.positiveAction()
        val deadline = System.currentTimeMillis() + 5_000
        while (saved().isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(emptyList<String>(), saved().map { it.name })
    }
}
