/*
 * Applies a channel JSON's member data to a GroupChannel. A members array replaces cachedMembers
 * and sets both counts from it, and explicit member_count and joined_member_count then override
 * those numbers. GroupChannel.updateFromJson calls it while holding the cachedMembers lock, and
 * the map argument is ignored. Elements that getJsonObject maps to null are skipped, and a
 * repeated userId keeps the later member.
 */
package app.channel.group

import app.async.JsonBodyBuilder.getJsonObject
import app.async.JsonBodyBuilder
import app.async.JsonUtils
import com.google.gson.JsonObject
import com.sendbird.android.user.Member
import app.member.MemberState

internal class MembersJsonUpdater(
    private val channelJson: JsonObject,
    private val channel: GroupChannel
) : (Map<*, *>) -> Unit? {
    override fun invoke(ignore: Map<*, *>): Unit? {
        var updated: Unit? = null

        // First branch: members array present
        JsonUtils.getJsonArray(channelJson, "members")
            ?.mapNotNull { it.getJsonObject() }
            ?.map { json -> Member(channel.context, json) }
            ?.map { it.userId to it }
            ?.also { pairs ->
                channel.cachedMembers.also {
                    it.clear()
                    it.putAll(pairs)
                    val joinedCount = it.count { (_, member) -> member.state == MemberState.JOINED.value }
                    channel.memberCount = it.size
                    channel.joinedMemberCount = joinedCount
                }
            }

        // Always update member_count if present
        val memberCount = JsonUtils.getInt(channelJson, "member_count")
        // Example: 3 members with 2 joined plus member_count 10 leave memberCount 10 and
        // joinedMemberCount 2.
        if (memberCount != null) {
            channel.memberCount = memberCount
        }

        // If joined_member_count present
        val joinedMemberCount = JsonUtils.getInt(channelJson, "joined_member_count")
        if (joinedMemberCount != null) {
            channel.joinedMemberCount = joinedMemberCount
            updated = Unit
        }

        // Unit only when joined_member_count was present, otherwise null, whatever else changed.
        return updated
    }
}
