/*
 * Maps the profile's emailVerified flag to a Result<Boolean>. A failed profile fetch and a null
 * flag both become the same error.
 */
package app.user.email

import app.result.Result
import app.user.profile.FetchUserProfileUseCaseImpl
import error.AppError

class IsUserEmailConfirmedUseCaseImpl(
    private val emailConfirmationRepository: FetchUserProfileUseCaseImpl,
) {
    suspend fun isConfirmed(): Result<Boolean> {
        return when (val profile = emailConfirmationRepository.fetchUserProfile(false)) {
            is Result.SuccessResult -> profile.data.emailVerified?.let { emailVerified ->
                Result.SuccessResult(emailVerified)
            } ?: run {
                // A null flag is reported as an error rather than false, so callers cannot mistake
                // an unknown status for an unconfirmed email.
                Result.ErrorResult(
                    AppError(
                        message = "Could not fetch email confirmation status",
                    )
                )
            }

            is Result.ErrorResult -> Result.ErrorResult(
                AppError(
                    message = "Could not fetch email confirmation status",
                )
            )
        }
    }
}
