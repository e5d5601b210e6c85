/*
 * Predicate chosen by kind: 0 matches a Member whose userId equals value; any other kind accepts a
 * BaseCollection whose userId differs from value's, value being a User.
 */
package app.repository

import app.collection.BaseCollection
import com.sendbird.android.user.Member
import com.sendbird.android.user.User

class MemberFilter(private val value: Any, private val kind: Int) : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean {
        return when (kind) {
            0 -> {
                val member = item as Member
                member.userId == value
            }
            else -> {
                val collection = item as BaseCollection
                val userId = (value as User).userId
                collection.userId != userId
            }
        }
    }
}
