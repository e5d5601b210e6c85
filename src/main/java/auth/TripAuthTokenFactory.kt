/*
 * Gives the consumer SDK trip auth tokens, blocking the calling thread while a suspending
 * TokenSource fetches one. One token is cached and reused until System.currentTimeMillis passes
 * its expiresAt or a different trip is asked for. Otherwise a new token is fetched and replaces
 * the cache.
 */
package auth

import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenContext
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory
import kotlinx.coroutines.runBlocking

class TripAuthTokenFactory(
    private val tokenRepository: TokenSource,
) : AuthTokenFactory {

    private var cachedToken: CachedToken? = null

    override fun getToken(context: AuthTokenContext): String = runBlocking {
        // A context without a trip ID cannot be served, so it throws instead of fetching.
        val tripId = context.tripId ?: throw RuntimeException("Trip ID is missing from AuthTokenContext")
        cachedToken?.let { cached ->
            if (System.currentTimeMillis() <= cached.expiresAt && tripId == cached.tripId) {
                return@runBlocking cached.tokenValue
            }
        }

        // A null fetch also overwrites the cache, so this call throws and the next call fetches
        // again.
        cachedToken = tokenRepository.getToken(tripId)
        cachedToken?.tokenValue ?: throw RuntimeException("Token is null")
    }

    /** Where the trip tokens come from: the trip-sharing repository's token service. */
    fun interface TokenSource {
        suspend fun getToken(tripId: String): CachedToken?
    }

    class CachedToken(
        val tokenValue: String = "",
        val tripId: String? = "",
        val expiresAt: Long = 0
    )
}
