/*
 * Returns the user profile from local storage while a five-minute window since the last saved
 * remote fetch is open, and otherwise from the network, storing each remote result locally. The
 * shared lastFetchedAt opens that window, and updateUserProfile clears it. Email verification and
 * profile updates go straight to the network.
 */
package repository.user

import app.di.modules.CurrentDateFactory
import app.result.Outcome
import app.result.Result
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult
import app.result.onSuccess
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody
import datasource.user.UserDataSource
import datasource.user.UserNetworkDataSource
import domain.user.DomainUser
import mapper.toDomainUser
import java.util.Date

private const val PROFILE_CACHE_MS = 5L * 60 * 1000 // 5 minutes

class UserProfileRepositoryImpl(
    private val remoteDataSource: UserNetworkDataSource,
    private val localDataSource: UserDataSource,
    private val clock: CurrentDateFactory,
) : UserProfileRepository {

    /**
     * Null until a remote fetch is saved locally, and set back to null by each update.
     */
    private var lastFetchedAt: Date? = null

    override suspend fun getUserProfile(forceRefresh: Boolean): Result<DomainUser> {
        val fetchedAt = lastFetchedAt
        // The comparison is strictly greater. At exactly 300000 ms after the fetch the local copy
        // is still used, and at 300001 ms the network is called.
        val isStale = fetchedAt == null ||
            Date().time - fetchedAt.time > PROFILE_CACHE_MS

        return if (forceRefresh || isStale) {
            fetchFromRemote()
        } else when (val r = localDataSource.getUser()) {
            is ErrorResult -> fetchFromRemote()
            is SuccessResult -> SuccessResult(r.data.toDomainUser())
        }
    }

    private suspend fun fetchFromRemote(): Result<DomainUser> =
        when (val r = remoteDataSource.getUser()) {
            is ErrorResult -> ErrorResult(r.error)
            is SuccessResult -> {
                // A failed local save is not reported, but it leaves the timestamp unchanged, so
                // an unset timestamp still sends the next read to the network.
                localDataSource.saveUser(r.data, null)
                    .onSuccess { lastFetchedAt = clock() }
                SuccessResult(r.data.toDomainUser())
            }
        }

    override suspend fun verifyEmail(code: String): Outcome =
        when (val r = remoteDataSource.verifyUserEmail(VerifyEmailRequestBody(lang = code))) {
            is Outcome.Empty -> Outcome.Empty
            is Outcome.Failure -> Outcome.Failure(r.error)
        }

    override suspend fun updateUserProfile(domainUser: DomainUser, token: String?): Outcome {
        // Cleared before the request, so the next read goes to the network even if this update
        // fails.
        lastFetchedAt = null // invalidate cache after write
        val user = User(
            id = domainUser.id.takeIf { it.isNotBlank() },
            givenName = domainUser.firstName.takeIf { it.isNotBlank() },
            familyName = domainUser.lastName.takeIf { it.isNotBlank() },
            email = domainUser.email.takeIf { it.isNotBlank() },
            phone = domainUser.phone.takeIf { it.isNotBlank() },
            analyticsId = domainUser.analyticsId,
            communicationLanguage = domainUser.locale?.toLanguageTag(),
        )
        return when (val r = remoteDataSource.saveUser(user, token)) {
            is Outcome.Empty -> Outcome.Empty
            is Outcome.Failure -> Outcome.Failure(r.error)
        }
    }
}
