/*
 * Sends an email verification in the default locale's language when the profile, fetched without
 * forcing a refresh, reports the email as unverified; a failed fetch returns Failure.
 */
package app.verification

import app.result.Outcome
import app.result.Result
import java.util.Locale
import repository.user.UserProfileRepository

class SendEmailVerificationUseCaseImpl(
    private val userProfileRepository: UserProfileRepository
) {
    suspend fun send(): Outcome {
        val language = Locale.getDefault().language
        val profileResult = userProfileRepository.getUserProfile(forceRefresh = false)
        if (profileResult !is Result.SuccessResult) {
            return Outcome.Failure(null)
        }
        return when (profileResult.data.emailVerified) {
            true -> Outcome.Empty
            // A null reply from verifyEmail becomes Empty.
            false -> userProfileRepository.verifyEmail(language) ?: Outcome.Empty
            null -> Outcome.Empty
        }
    }
}
