/*
 * Collects channel-creation settings, most of them nullable so that null means not set. Members
 * and operators are each kept in a SendResult: its first() side is read as a list of ids, and its
 * second() side as a list of User objects. getUserIds and getOperatorUserIds turn either side into
 * ids. setUserIds drops empty strings and setOperatorUsers drops users with empty ids before
 * storing. toString reads the members through getUserIds, so it shows ids whichever side was
 * stored.
 */
package chat.query.params

import app.async.SendResult
import com.sendbird.android.user.User
import java.io.File

class ChannelCreateParams {
    var coverImage: SendResult<String?, out File?>? = null
    /**
     * Private, and only setUserIds assigns it, so members can be set here from ids but not from
     * User objects.
     */
    private var users: SendResult<out List<String>?, out List<User>?>? = null
    /**
     * Private, and only setOperatorUsers assigns it.
     */
    private var operatorUsers: SendResult<out List<String>?, out List<User>?>? = null

    var isSuper: Boolean? = null
    var isBroadcast: Boolean? = null
    var isExclusive: Boolean? = null
    var isPublic: Boolean? = null
    var isEphemeral: Boolean? = null
    var isDistinct: Boolean? = null
    var isDiscoverable: Boolean? = null
    var channelUrl: String? = null
    var name: String? = null
    var data: String? = null
    var customType: String? = null
    var accessCode: String? = null

    var strict: Boolean? = null
    var messageSurvivalSeconds: Int? = null

    /**
     * Prefers the id list from first(). Otherwise it maps each stored User to its userId, keeping
     * their order. With nothing stored it returns an empty list, never null.
     */
    fun getUserIds(): List<String> {
        if (users?.first() != null) {
            return users!!.first()!!
        }
        val l = users?.second()
        if (l != null) {
            val userIds: MutableList<String> = ArrayList<String>(l.size)
            for (user in l) {
                userIds.add(user.userId)
            }
            return userIds
        }
        return emptyList()
    }



    /** The operators' IDs, from the stored IDs or the stored users; null when none are set. */
    fun getOperatorUserIds(): List<String>? =
        operatorUsers?.first() ?: operatorUsers?.second()?.map { it.userId }

    fun setOperatorUsers(users: List<User>) {
        // Users with an empty userId are dropped: users with ids "a" and "" leave only the user
        // "a".
        this.operatorUsers = SendResult.Timestamp(users.filterNot { it.userId.isEmpty() })
    }

    fun setUserIds(value: List<String>) {
        // Empty strings are filtered out, so ["a", "", "b"] is stored as ["a", "b"].
        this.users = SendResult.Token(value.filter { it.isNotEmpty() })

    }

    override fun toString(): String {
        return "GroupChannelCreateParams(" +
                "coverUrl=" + coverImage?.first() +
                ", coverImage=" + coverImage?.second() +
                ", userIds=" + this.getUserIds() +
                ", users=" + (users?.second() ?: emptyList<String?>()) +
                ", operatorUserIds=" + operatorUsers?.first() +
                ", operatorUsers=" + operatorUsers?.second() +
                ", isSuper=" + isSuper +
                ", isBroadcast=" + isBroadcast +
                ", isExclusive=" + isExclusive +
                ", isPublic=" + isPublic +
                ", isEphemeral=" + isEphemeral +
                ", isDistinct=" + isDistinct +
                ", isDiscoverable=" + isDiscoverable +
                ", channelUrl=" + channelUrl +
                ", name=" + name +
                ", data=" + data +
                ", customType=" + customType +
                ", accessCode=" + accessCode +
                ", strict=" + strict +
                ", messageSurvivalSeconds=" + messageSurvivalSeconds +
                ')'
    }
}
