/*
 * Fetches the user profile through the helper's service and returns its id, or null for any
 * non-success result.
 */
package app.booking

import app.result.Result

internal class StripeLogIdFetcher(private val owner: StripeLoggingHelper) {

    suspend fun fetch(): String? {
        return when (val response = with(owner) { service.fetchUserProfile(false) }){
            is Result.SuccessResult -> response.data.id
            else -> null
        }

    }
}
