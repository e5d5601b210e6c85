package app.repository

import com.sendbird.android.user.Member
import kotlinx.coroutines.flow.Flow

/**
 * A channel's member list as its screen reads it: the members as they change, a reload, and the
 * end of its updates.
 */
interface MembersSource {
    suspend fun refresh()
    fun observeUsers(): Flow<List<Member>>
    fun close()
}
