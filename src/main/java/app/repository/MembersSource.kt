package app.repository

import app.model.UserSummary
import app.model.UsersQuery
import kotlinx.coroutines.flow.Flow

/**
 * The return type of loadUsers is untyped, so callers must cast the result.
 */
interface MembersSource {
    fun loadUsers(query: UsersQuery): Any?
    fun observeUsers(): Flow<List<UserSummary>>
    fun reset()
}
