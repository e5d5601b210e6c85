package edit.names

import analytics.AnalyticsEvent
import app.di.modules.CurrentDateFactory
import app.result.Result
import app.user.profile.FetchUserProfileUseCaseImpl
import app.validation2.UserNameValidator
import backend.AppClient
import backend.untilIdle
import datasource.user.UserApi
import datasource.user.UserCacheDataSource
import datasource.user.UserNetworkDataSource
import domain.usecase.analytics.TrackAnalyticsEventUseCase
import io.sentry.NoOpHub
import io.sentry.n1_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.user.UserProfileRepositoryImpl

/** Editing the profile's names: saving is off while a name is blank, and a save changes the profile on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EditNamesViewModelTest {
    @get:Rule
    val app = AppClient()

    @Test
    fun bothNamesAreSavedOnTheProfile() {
        app.signIn("+447700900031")
        val profiles = UserProfileRepositoryImpl(UserNetworkDataSource(app.api(UserApi::class.java)), UserCacheDataSource(), CurrentDateFactory())
        val analytics = object : TrackAnalyticsEventUseCase { override suspend fun track(event: AnalyticsEvent) = Unit }
        var saved = 0
        val viewModel = EditNamesViewModel(
            RuntimeEnvironment.getApplication(), NoOpHub.getInstance(), FetchUserProfileUseCaseImpl(profiles),
            UserNameValidator(n1_2(), profiles), analytics, {}, { saved++ },
        )
        viewModel.onResume()
        untilIdle { viewModel.primaryButton.value != null }
        viewModel.onFirstNameChanged("Ana")
        untilIdle { viewModel.saveEnabled.value == false }
        assertFalse(viewModel.primaryButton.value!!.isEnabled)

        viewModel.onLastNameChanged(" Lima ")
        untilIdle { viewModel.saveEnabled.value == true }
        viewModel.primaryButton.value!!.onClick()
        untilIdle { saved == 1 }
        val user = (app.offMain { profiles.getUserProfile(forceRefresh = true) } as Result.SuccessResult).data
        assertEquals("Ana Lima", user.fullName())
    }
}
