package app.request

import api.ApiPath
import api.ChannelApiRequest
import com.sendbird.android.user.User
import encoding.QueryEncoder

/**
 * Asks whether [user] is muted in a channel, and for how long (the answer MutedInfoResult reads).
 */
internal class MutedInfoRequest(isOpen: Boolean, channelUrl: String, user: User) : ChannelApiRequest {
    private val url: String = String.format(
        ApiPath.GROUPCHANNELS_CHANNELURL_MUTE_USERID.url(isOpen),
        QueryEncoder.encode(channelUrl),
        QueryEncoder.encode(user.userId),
    )

    override fun endpoint(): String = url

    override fun queryParams(): Map<String, String> = emptyMap()
}
