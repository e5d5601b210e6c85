package chat.listener

import com.sendbird.android.user.Member
import exception.ApiException

/**
 * Unlike the other result callbacks here, e is not nullable.
 */
interface MemberListCallback {
    fun onResult(member: List<Member>, e: ApiException)
}
