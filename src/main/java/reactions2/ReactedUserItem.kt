/*
 * Adapts a MemberEntry to ReactedUser and derives a profile image URL from it. equals and hashCode
 * use the same four values, userId, nickname, profileUrl and the plain URL, so they stay
 * consistent with each other.
 */
package reactions2

import chat.message.MemberEntry

class ReactedUserItem(
    private val userInfo: MemberEntry
):ReactedUser {

    override val userId get() = userInfo.userId

    /**
     * Adds the provider's token as an auth query parameter only when the image needs auth.
     */
    val profileUrl get() = when {
        // Example: plain URL img with resolved token t gives img?auth=t; a null provider makes the
        // template print img?auth=null.
        userInfo.requireAuthForProfileImage -> "${userInfo.plainProfileImageUrl}?auth=${userInfo.profileImageUrlProvider?.resolve()}"
        else -> userInfo.plainProfileImageUrl
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(javaClass != other?.javaClass) return false

        other as ReactedUserItem
        if(userInfo.userId != other.userInfo.userId) return false
        if(userInfo.nickname != other.userInfo.nickname) return false
        // Reading profileUrl calls resolve() again when auth is required, so the comparison uses
        // freshly resolved tokens.
        if(profileUrl != other.profileUrl) return false
        if(userInfo.plainProfileImageUrl != other.userInfo.plainProfileImageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userInfo.userId.hashCode()
        result = 31 * result + userInfo.nickname.hashCode()
        result = 31 * result + profileUrl.hashCode()
        result = 31 * result + userInfo.plainProfileImageUrl.hashCode()

        return result
    }
}
