package chat.state

import Jm.f_2
import user.ConnectResult

/**
 * Every call to users() returns the holder given at construction, never a copy.
 */
public class UsersSourceImpl(
    private val users: f_2<List<ConnectResult>>
) : UsersSource {
    override fun users(): f_2<List<ConnectResult>> = users
}
