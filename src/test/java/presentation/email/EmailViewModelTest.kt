package presentation.email

import analytics.AnalyticsEvent
import app.booking.NonBlankValidator
import app.di.modules.CurrentDateFactory
import app.result.Result
import app.user.email.IsUserEmailConfirmedUseCaseImpl
import app.user.profile.FetchUserProfileUseCaseImpl
import app.usecase.updateemail.UpdateEmailUseCaseImpl
import app.validation.ValueValidator
import app.validation2.UserNameValidator
import app.verification.SendEmailVerificationUseCaseImpl
import backend.AppClient
import backend.UserArea
import backend.untilIdle
import datasource.user.UserApi
import datasource.user.UserCacheDataSource
import datasource.user.UserNetworkDataSource
import domain.usecase.analytics.TrackAnalyticsEventUseCase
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

/** Changing the profile's e-mail: the new address saved on the server, then its verification mail asked for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmailViewModelTest {
    @get:Rule
    val app = AppClient()

    @Test
    fun aNewAddressIsSavedAndItsVerificationMailSent() {
        app.signIn("ana@example.com")
        val profiles = UserProfileRepositoryImpl(UserNetworkDataSource(app.api(UserApi::class.java)), UserCacheDataSource(), CurrentDateFactory())
        val user = (app.offMain { profiles.getUserProfile(forceRefresh = true) } as Result.SuccessResult).data
        user.firstName = "Ana"
        user.lastName = "Lima"
        app.offMain { profiles.updateUserProfile(user, "en") }
        val analytics = object : TrackAnalyticsEventUseCase { override suspend fun track(event: AnalyticsEvent) = Unit }
        val validator = ValueValidator(NonBlankValidator())
        val fetch = FetchUserProfileUseCaseImpl(profiles)
        var backToProfile = 0
        val viewModel = EmailViewModel(
            RuntimeEnvironment.getApplication(), validator, fetch, UpdateEmailUseCaseImpl(validator, fetch, UserNameValidator(n1_2(), profiles)),
            IsUserEmailConfirmedUseCaseImpl(fetch), analytics, SendEmailVerificationUseCaseImpl(profiles), { backToProfile++ }, {},
        )

        viewModel.onResume()
        untilIdle { viewModel.screenState.value?.value == "ana@example.com" }
        assertFalse(viewModel.saveFieldState.value!!.isEnabled)
        viewModel.updateEmail("ana.lima@example.com")
        viewModel.saveFieldState.value!!.onClick()
        untilIdle { backToProfile == 1 }
        val saved = (app.offMain { profiles.getUserProfile(forceRefresh = true) } as Result.SuccessResult).data
        assertEquals("ana.lima@example.com", saved.email)
        assertEquals(false, saved.emailVerified)

        viewModel.onResume()
        untilIdle { viewModel.resendFieldState.value?.isVisible == true }
        viewModel.resendFieldState.value!!.onClick()
        untilIdle { app.backend.area<UserArea>().verificationMails.isNotEmpty() }
        assertEquals("ana.lima@example.com", app.backend.area<UserArea>().verificationMails.single().first)
    }
}
