package app.query

import api.ChannelApiRequest
import chat.listener.MemberListCallback
import chat.query.params.MemberListQueryParams
import com.google.gson.JsonObject
import com.sendbird.android.user.Member
import request.MemberListRequest
import sdk.connection.SendbirdContext

/**
 * A group channel's member list, a page at a time from the chat server, in the order and with the
 * filters of [params].
 */
class QueryBuilder(context: SendbirdContext, private val channelUrl: String, private val params: MemberListQueryParams) :
    PagedQuery<Member>(context, "members") {
    override fun request(token: String?): ChannelApiRequest = MemberListRequest(channelUrl, token, params)

    override fun parse(json: JsonObject) = Member(context, json)

    /** Loads the next page in the background and tells [handler] the members, or the error. */
    fun addListener(handler: MemberListCallback) = load(handler::onResult)
}
