package request

import api.ApiPath
import api.ChannelApiRequest
import chat.query.params.MemberListQueryParams
import encoding.QueryEncoder
import query.ParamUtils

/**
 * Fetches a page of a group channel's members: the page after [token], at most the params' limit,
 * in their order, with their filters.
 */
internal class MemberListRequest(
    channelUrl: String,
    private val token: String?,
    private val params: MemberListQueryParams,
) : ChannelApiRequest {
    private val url = String.format(ApiPath.GROUPCHANNELS_CHANNELURL_MEMBERS.publicUrl(), QueryEncoder.encode(channelUrl))

    override fun endpoint(): String = url

    override fun queryParams(): Map<String, String> = HashMap<String, String>().apply {
        ParamUtils.putIfNotNull(this, "token", token)
        put("limit", params.limit.toString())
        put("order", params.order.name.lowercase())
        put("operator_filter", params.operatorFilter.name.lowercase())
        put("muted_member_filter", params.mutedMemberFilter.name.lowercase())
        put("member_state_filter", params.memberStateFilter.value)
        ParamUtils.putIfNotNull(this, "nickname_startswith", params.nicknameStartsWithFilter)
    }
}
