/*
 * Runs the profile and language use cases against a backend reached through the AppClient rule,
 * signed in by an email address. The profile is first given a first and last name. The locale is
 * then set through UpdateUserProfileLocaleUseCaseImpl and read back through the communication
 * language use case, all over the same profile repository. Each suspend call is made through
 * app.offMain.
 */
package profile.locale

import app.booking.NonBlankValidator
import app.di.modules.CurrentDateFactory
import app.language.FetchUserCommunicationLanguageUseCaseImpl
import app.result.Outcome
import app.result.Result
import app.user.profile.FetchUserProfileUseCaseImpl
import app.validation.StringValidator
import app.validation2.UserNameValidator
import backend.AppClient
import datasource.user.UserApi
import datasource.user.UserCacheDataSource
import datasource.user.UserNetworkDataSource
import io.sentry.n1_2
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.user.UserProfileRepositoryImpl

/** The passenger's communication language: changed on the profile at the server and read back from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpdateUserProfileLocaleUseCaseImplTest {
    @get:Rule
    val app = AppClient()

    @Test
    fun aChosenLanguageIsStoredAndReadBack() {
        app.signIn("ana@example.com")
        val profiles = UserProfileRepositoryImpl(UserNetworkDataSource(app.api(UserApi::class.java)), UserCacheDataSource(), CurrentDateFactory())
        val fetch = FetchUserProfileUseCaseImpl(profiles)
        // The profile is fetched without forcing a refresh, given both names, and sent back with a
        // null token; named holds that update's outcome.
        val named = profiles.let { repository ->
            val user = (app.offMain { repository.getUserProfile(false) } as Result.SuccessResult).data
            user.firstName = "Ana"
            user.lastName = "Lima"
            app.offMain { repository.updateUserProfile(user, null) }
        }
        assertEquals(Outcome.Empty, named)

        val update = UpdateUserProfileLocaleUseCaseImpl(fetch, UserNameValidator(n1_2(), profiles))
        assertEquals(Outcome.Empty, app.offMain { update.updateLocale(Locale.FRENCH) })

        val language = FetchUserCommunicationLanguageUseCaseImpl(fetch, StringValidator(NonBlankValidator()))
        // The result is compared with SuccessResult(Locale.FRENCH) by equality, so the language
        // must come back as that same Locale.
        assertEquals(Result.SuccessResult(Locale.FRENCH), app.offMain { language.fetchUserCommunicationLanguage() })
    }
}
