/*
 * Holds one User in memory so it can be read back without the network. getUser fails with an
 * AppError until saveUser stores a user, and again after clearUser resets it; lang is ignored.
 */
package datasource.user

import app.result.Outcome
import app.result.Result
import com.belronex.core.data.model.user.User
import error.AppError

class UserCacheDataSource : UserDataSource {

    private var cachedUser: User? = null

    override suspend fun getUser(): Result<User> {
        val user = cachedUser
        return if (user != null) Result.SuccessResult(user) else Result.ErrorResult(AppError("User cache not found"))
    }

    override suspend fun saveUser(user: User, lang: String?): Outcome {
        cachedUser = user
        return Outcome.Empty
    }

    override fun clearUser(): Outcome {
        cachedUser = null
        return Outcome.Empty
    }
}
