package request

import api.ApiPath
import api.ChannelApiRequest
import chat.query.params.ApplicationUserListQueryParams
import query.ParamUtils

/**
 * Fetches a page of the chat application's users: the page after [token], at most the params'
 * limit, with their filters (user ids, a nickname's start, a meta data key with its values).
 */
internal class UserListRequest(
    private val token: String?,
    private val params: ApplicationUserListQueryParams,
) : ChannelApiRequest {
    override fun endpoint(): String = ApiPath.USERS.publicUrl()

    override fun queryParams(): Map<String, String> = HashMap<String, String>().apply {
        ParamUtils.putIfNotNull(this, "token", token)
        put("limit", params.limit.toString())
        ParamUtils.putIfNotNull(this, "nickname_startswith", params.nicknameStartsWithFilter)
        params.metaDataFilter?.let { put("metadatakey", it.first) }
    }

    override fun multiValueParams(): Map<String, Collection<String>> = HashMap<String, Collection<String>>().apply {
        params.userIdsFilter?.takeIf { it.isNotEmpty() }?.let { put("user_ids", it) }
        params.metaDataFilter?.let { put("metadatavalues_in", it.second) }
    }
}
