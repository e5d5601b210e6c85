package chat.state

import Jm.f_2
import user.ConnectResult

/**
 * Supplies the connected-user list; this interface declares no way to replace it.
 */
public interface UsersSource {
    public fun users(): f_2<List<ConnectResult>>
}
