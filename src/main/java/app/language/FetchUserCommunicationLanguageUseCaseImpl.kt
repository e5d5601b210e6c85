/*
 * Derives the user's communication locale from their profile. It fetches the profile with false
 * passed, checks that the locale is not null, then checks its language code with the validator. A
 * fetch error is passed on unchanged. A missing locale or a rejected language becomes an error
 * result with its own message.
 */
package app.language

import app.validation.StringValidator
import app.user.profile.FetchUserProfileUseCaseImpl
import app.result.Result
import error.AppError
import java.util.Locale

class FetchUserCommunicationLanguageUseCaseImpl (
    private val userRepository: FetchUserProfileUseCaseImpl,
    private val localeMapper: StringValidator
) {

    suspend fun fetchUserCommunicationLanguage(): Result<Locale> {
        return when (val result = userRepository.fetchUserProfile(false)) {
            is Result.SuccessResult -> {
                val locale = result.data.locale

                if(locale != null) {

                    if (localeMapper.isValid(locale.language.orEmpty())) {
                        Result.SuccessResult(locale)
                    } else {
                        Result.ErrorResult(
                            AppError(
                                message = "Unable to map $locale to a locale"
                            )
                        )
                    }
                }else{
                    Result.ErrorResult(
                        AppError(
                            message = "no locale specified for user"
                        )
                    )
                }
            }

            is Result.ErrorResult -> {
                // The error is wrapped again so it fits the Result<Locale> return type.
                Result.ErrorResult(result.error)
            }
        }
    }
}
