/*
 * Defines suspend operations to read the user profile, with an option to force a refresh, verify
 * an email code, and send profile updates with an optional token.
 */
package repository.user

import app.result.Outcome
import app.result.Result
import domain.user.DomainUser

interface UserProfileRepository {
    suspend fun getUserProfile(forceRefresh: Boolean): Result<DomainUser>
    suspend fun verifyEmail(code: String): Outcome
    suspend fun updateUserProfile(domainUser: DomainUser, token: String?): Outcome
}
