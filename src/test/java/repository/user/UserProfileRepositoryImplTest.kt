/*
 * Runs `UserProfileRepositoryImpl` with a network source over the rule's authenticated API and an
 * in-memory cache. The tests read the profile, write changes back to the server and ask for e-mail
 * verification. The second test checks which reads depend on the server: a read without
 * `forceRefresh` is answered from the cache after an earlier fetch, while a forced read goes to
 * the server. The cache's state depends on the order of calls: a read fills it, and an update
 * clears it.
 */
package repository.user

import app.di.modules.CurrentDateFactory
import app.result.Outcome
import app.result.Result
import backend.AppClient
import backend.UserArea
import datasource.user.UserApi
import datasource.user.UserCacheDataSource
import datasource.user.UserNetworkDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** The profile: read from the server and kept for a while, changed on the server, e-mail verification asked for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserProfileRepositoryImplTest {
    @get:Rule
    val app = AppClient()

    @Test
    fun aChangedProfileIsReadBackFromTheServer() {
        val id = app.signIn("ana@example.com")
        // Starts with an empty cache, so the first read has to come from the server.
        val repository = UserProfileRepositoryImpl(UserNetworkDataSource(app.api(UserApi::class.java)), UserCacheDataSource(), CurrentDateFactory())

        // The cast fails the test if the read returned an error instead of data.
        val user = (app.offMain { repository.getUserProfile(forceRefresh = false) } as Result.SuccessResult).data
        assertEquals(id, user.id)
        assertEquals("ana@example.com", user.email)

        user.firstName = "Ana"
        user.lastName = "Lima"
        user.locale = Locale.forLanguageTag("pt")
        // A successful update reports `Outcome.Empty` rather than returning data.
        assertEquals(Outcome.Empty, app.offMain { repository.updateUserProfile(user, "pt") })

        // The write cleared the kept copy, so this read goes to the server.
        val read = (app.offMain { repository.getUserProfile(forceRefresh = false) } as Result.SuccessResult).data
        // `fullName` joins the first and last names with a space, giving "Ana Lima" here.
        assertEquals("Ana Lima", read.fullName())
        assertEquals("pt", read.locale?.language)

        assertEquals(Outcome.Empty, app.offMain { repository.verifyEmail("pt") })
        // The backend records each verification mail as an address paired with a language.
        assertEquals(listOf("ana@example.com" to "pt"), app.backend.area<UserArea>().verificationMails)
    }

    @Test
    fun aKeptProfileIsServedWhileTheServerIsDown() {
        app.signIn("+447700900023")
        val repository = UserProfileRepositoryImpl(UserNetworkDataSource(app.api(UserApi::class.java)), UserCacheDataSource(), CurrentDateFactory())
        // Fills the cache before the outage starts.
        app.offMain { repository.getUserProfile(forceRefresh = false) }
        app.backend.outage = true

        // A read without `forceRefresh` is answered from the cache, even though the server is
        // down.
        assertTrue(app.offMain { repository.getUserProfile(forceRefresh = false) } is Result.SuccessResult)
        // A forced read goes to the server and so fails.
        assertTrue(app.offMain { repository.getUserProfile(forceRefresh = true) } is Result.ErrorResult)
    }
}
