/*
 * Returns the constructor's flow unchanged each time users() is called.
 */
package chat.state

import kotlinx.coroutines.flow.Flow
import user.ConnectResult

public class UsersSourceImpl(
    private val users: Flow<List<ConnectResult>>
) : UsersSource {
    override fun users(): Flow<List<ConnectResult>> = users
}
