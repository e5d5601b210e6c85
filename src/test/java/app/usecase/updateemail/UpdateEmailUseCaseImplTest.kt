/*
 * Tests the email update use case and the verification sender over Profiles, an in-memory
 * UserProfileRepository that records every update and verification request. The update reads the
 * profile through FetchUserProfileUseCaseImpl, validates the email and the user's name, and only
 * then writes. The tests check the exact address saved and that each refused case writes nothing.
 */
package app.usecase.updateemail

import app.booking.NonBlankValidator
import app.result.Outcome
import app.result.Result
import app.user.profile.FetchUserProfileUseCaseImpl
import app.validation.ValueValidator
import app.validation2.UserNameValidator
import app.verification.SendEmailVerificationUseCaseImpl
import domain.user.DomainUser
import error.AppError
import io.sentry.n1_2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import repository.user.UserProfileRepository

/** The profile's email change and its verification, over a profile repository kept in memory. */
class UpdateEmailUseCaseImplTest {

    /**
     * getUserProfile returns an error result when user is null, so missing-profile cases are built
     * by passing null.
     */
    private class Profiles(var user: DomainUser?) : UserProfileRepository {
        val updates = mutableListOf<Pair<DomainUser, String?>>()
        val verifications = mutableListOf<String>()
        override suspend fun getUserProfile(forceRefresh: Boolean): Result<DomainUser> =
            user?.let { Result.SuccessResult(it) } ?: Result.ErrorResult(AppError("no profile"))
        /**
         * Records the code and always answers Outcome.Empty, so the list size counts the sends.
         */
        override suspend fun verifyEmail(code: String): Outcome = Outcome.Empty.also { verifications += code }
        override suspend fun updateUserProfile(domainUser: DomainUser, token: String?): Outcome =
            Outcome.Empty.also { updates += domainUser to token }
    }

    /**
     * The name validator is given the same Profiles as the fetch, so both see one user.
     */
    private fun useCase(profiles: Profiles) = UpdateEmailUseCaseImpl(
        ValueValidator(NonBlankValidator()),
        FetchUserProfileUseCaseImpl(profiles),
        UserNameValidator(n1_2(), profiles),
    )

    @Test
    fun savesTheTrimmedEmailOnTheProfile() = runBlocking {
        val profiles = Profiles(DomainUser(id = "u1", firstName = "Ana", lastName = "Lee", email = "old@example.org"))

        assertEquals(Outcome.Empty, useCase(profiles).updateEmail("  new@example.org "))
        assertEquals("new@example.org", profiles.updates.single().first.email)
    }

    @Test
    fun refusesBlankEmailsMissingProfilesAndIncompleteNames() = runBlocking {
        val complete = Profiles(DomainUser(firstName = "Ana", lastName = "Lee"))
        assertTrue(useCase(complete).updateEmail("   ") is Outcome.Failure)
        assertTrue(useCase(Profiles(null)).updateEmail("a@example.org") is Outcome.Failure)
        // A last name of a single space counts as missing. The failure therefore comes from the
        // name check even though the email is valid.
        val noLastName = Profiles(DomainUser(firstName = "Ana", lastName = " "))
        assertTrue(useCase(noLastName).updateEmail("a@example.org") is Outcome.Failure)
        assertTrue(complete.updates.isEmpty() && noLastName.updates.isEmpty())
    }

    @Test
    fun verificationIsSentOnlyForAnUnverifiedEmail() = runBlocking {
        val unverified = Profiles(DomainUser(email = "a@example.org", emailVerified = false))
        val verified = Profiles(DomainUser(email = "a@example.org", emailVerified = true))

        assertEquals(Outcome.Empty, SendEmailVerificationUseCaseImpl(unverified).send())
        // An already verified email still answers Empty, but no verification is recorded.
        assertEquals(Outcome.Empty, SendEmailVerificationUseCaseImpl(verified).send())
        assertEquals(1, unverified.verifications.size)
        assertTrue(verified.verifications.isEmpty())
        // With no profile the sender fails instead of answering Empty.
        assertTrue(SendEmailVerificationUseCaseImpl(Profiles(null)).send() is Outcome.Failure)
    }
}
