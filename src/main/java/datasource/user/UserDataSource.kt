/*
 * Common contract for cache and network user stores: reads yield Result, writes and clears yield
 * Outcome.
 */
package datasource.user

import app.result.Outcome
import app.result.Result
import com.belronex.core.data.model.user.User

interface UserDataSource {
    suspend fun getUser(): Result<User>
    suspend fun saveUser(user: User, lang: String?): Outcome

    fun clearUser(): Outcome
}
