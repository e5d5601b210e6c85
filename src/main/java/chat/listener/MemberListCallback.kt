package chat.listener

import com.sendbird.android.user.Member
import exception.ApiException

/**
 * A member list page's result: the members, or the error (e) that failed the load.
 */
interface MemberListCallback {
    fun onResult(member: List<Member>, e: ApiException?)
}
