package app.query

import api.ChannelApiRequest
import chat.listener.UserListCallback
import chat.query.params.ApplicationUserListQueryParams
import com.google.gson.JsonObject
import com.sendbird.android.user.User
import request.UserListRequest
import sdk.connection.SendbirdContext

/**
 * The chat application's users, a page at a time from the chat server, with the filters of
 * [params].
 */
class UserListQuery(context: SendbirdContext, private val params: ApplicationUserListQueryParams) : PagedQuery<User>(context, "users") {
    override fun request(token: String?): ChannelApiRequest = UserListRequest(token, params)

    override fun parse(json: JsonObject) = User(context, json)

    /** Loads the next page in the background and tells [handler] the users, or the error. */
    fun addListener(handler: UserListCallback) = load(handler::onResult)
}
