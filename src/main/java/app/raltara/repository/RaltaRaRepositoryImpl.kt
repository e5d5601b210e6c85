/*
 * Initializes the consumer SDK on the IO dispatcher and hands it a token factory that fetches
 * per-trip auth tokens through the token service. The SDK's task callbacks are bridged into the
 * suspending call. Both failure callbacks and thrown exceptions become error results.
 */
package app.raltara.repository

import app.raltara.datasource.RaltaRaTokenService
import android.app.Application
import app.mapper.toDomain
import app.result.Result
import app.sdktoken.DomainRaltaRaToken
import auth.TripAuthTokenFactory
import com.google.android.libraries.mapsplatform.transportation.consumer.ConsumerApi
import error.AppError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RaltaRaRepositoryImpl(
    private val sdk: RaltaRaTokenService,
) : RaltaRaRepository {

    /**
     * Any error from the service is discarded here and becomes null, which the factory below turns
     * into an empty default token.
     */
    private suspend fun getToken(tripId: String): DomainRaltaRaToken? = when (val r = sdk.fetchToken(tripId)) {
        is Result.SuccessResult -> r.data.toDomain()
        is Result.ErrorResult   -> null
    }

    override suspend fun initialize(
        application: Application,
        apiKey: String,
    ): Result<ConsumerApi> = withContext(Dispatchers.IO) {
        return@withContext try {
            // expiresAt worked example: a timestamp of 1,000,000 ms becomes 700,000, because
            // 5*60*1000 = 300,000 ms is subtracted; a missing timestamp gives 0.
            suspendCoroutine<Result<ConsumerApi>> { continuation ->
                val tokenFactory = TripAuthTokenFactory { tripId ->
                    getToken(tripId)?.let { domainToken ->
                        TripAuthTokenFactory.CachedToken(
                            tokenValue = domainToken.token.orEmpty(),
                            tripId = tripId,
                            // expire five minutes early
                            expiresAt = domainToken.expirationTimestamp?.let { it - (5 * 60 * 1000) } ?: 0L
                        )
                    } ?: TripAuthTokenFactory.CachedToken()
                }
                val task = ConsumerApi.initialize(application, apiKey, tokenFactory)
                // The success listener resumes the suspended call with the initialized
                // ConsumerApi.
                task?.addOnSuccessListener {
                    continuation.resume(Result.SuccessResult(it))
                }
                task?.addOnFailureListener {
                    continuation.resume(Result.ErrorResult(AppError(it.message)))
                }
            }
        } catch (exception: Exception) {
            // Catches exceptions thrown while setting up the factory or starting initialization
            // and returns their message as an error.
            Result.ErrorResult(AppError(exception.message))
        }
    }
}
