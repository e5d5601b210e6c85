/*
 * Fetches the user profile without saving it and returns its full name, replacing any error with a
 * generic failure message.
 */
package app.fetchusername

import app.user.profile.FetchUserProfileUseCaseImpl
import app.result.Result
import error.AppError

class FetchUserFullNameUseCase(
    private val userNameRepository: FetchUserProfileUseCaseImpl,
) {
    suspend fun fetchUserName(): Result<String> {
        return when (val result = userNameRepository.fetchUserProfile(
            saveProfile = false,
        )) {
            is Result.SuccessResult -> Result.SuccessResult(result.data.fullName())
            is Result.ErrorResult -> Result.ErrorResult(AppError(message = "Failed to fetch user name"))
        }
    }
}
