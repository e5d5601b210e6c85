/*
 * Checks a user's first and last name with validator.c and calls updateUserProfile with the user
 * and country code only when that check returns true. If it returns false, the result is a Failure
 * with a fixed message and the repository is not called.
 */
package app.validation2

import app.result.Outcome
import domain.user.DomainUser
import error.AppError
import io.sentry.n1_2
import repository.user.UserProfileRepository

class UserNameValidator(
    val validator: n1_2,
    val next: UserProfileRepository
) {
    /**
     * Returns whatever updateUserProfile returns on success, or an Outcome.Failure.
     */
    suspend fun validateAndContinue(user: DomainUser, countryIsoCode: String?): Outcome {
        val firstName = user.firstName
        val lastName = user.lastName

        return if (validator.c(firstName, lastName)) {
            next.updateUserProfile(user, countryIsoCode)
        } else {
            Outcome.Failure(AppError("Error validating user first name and last name"))
        }
    }
}
