/*
 * Sets the locale on the fetched user profile and hands the changed user to validateAndContinue,
 * returning that outcome. A failed profile fetch gives Outcome.Failure(null) instead.
 */
package profile.locale

import app.result.Outcome
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult
import app.user.profile.FetchUserProfileUseCase
import app.validation2.UserNameValidator
import java.util.Locale

class UpdateUserProfileLocaleUseCaseImpl(
    private val localeSource: FetchUserProfileUseCase,
    private val updateProfile: UserNameValidator,
) {

    suspend fun updateLocale(locale: Locale?): Outcome {
        return when (val getProfileResult = localeSource.fetchUserProfile(false)) {
            is SuccessResult -> {
                val user = getProfileResult.data
                // A null locale is set as given, not rejected.
                user.locale = locale
                updateProfile.validateAndContinue(user, null)
            }
            is ErrorResult -> Outcome.Failure(null)
        }
    }
}
