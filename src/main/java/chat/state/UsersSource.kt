/*
 * Provides one stream of ConnectResult lists for observers to collect.
 */
package chat.state

import kotlinx.coroutines.flow.Flow
import user.ConnectResult

public interface UsersSource {
    public fun users(): Flow<List<ConnectResult>>
}
