package app.recents.usecase

import app.recents.DomainRecents
import app.result.Result

/**
 * Gives the passenger's recent addresses, at most [max] of them (all when null).
 */
interface FetchRecentsUseCase {
    suspend fun fetchRecents(max: Int?): Result<DomainRecents>
}
