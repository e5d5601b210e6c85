/*
 * Changes the current user's email: validate the input, fetch the profile, then pass the edited
 * user and default-locale language to profileUpdater and return its Outcome. Failure at either
 * earlier step returns Outcome.Failure(null) and skips what follows.
 */
package app.usecase.updateemail

import app.result.Outcome
import app.result.Result
import app.user.profile.FetchUserProfileUseCaseImpl
import app.validation.ValueValidator
import app.validation2.UserNameValidator
import domain.user.DomainUser
import java.util.Locale

class UpdateEmailUseCaseImpl(
    private val emailValidator: ValueValidator,
    private val userRepository: FetchUserProfileUseCaseImpl,
    private val profileUpdater: UserNameValidator,
) {
    suspend fun updateEmail(email: String): Outcome {
        val language = Locale.getDefault().language

        when (val emailResult = emailValidator.validate(email)) {
            is Result.SuccessResult -> {
                when (val userResource = userRepository.fetchUserProfile(false)) {
                    is Result.SuccessResult -> {
                        val user = userResource.data as DomainUser
                        // The validator's returned value is stored, not the raw input, and the
                        // fetched user is changed in place.
                        user.email = emailResult.data as String
                        return profileUpdater.validateAndContinue(user, language)
                    }
                    is Result.ErrorResult -> return Outcome.Failure(null)
                }
            }
            is Result.ErrorResult -> return Outcome.Failure(null)
        }
    }
}
