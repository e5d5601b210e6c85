/*
 * Holds a chat member's nickname, plain profile image URL and auth flag, keyed by user id. toJson
 * nests these fields under the user id, and Factory.fromJson rebuilds an entry from such a body,
 * filling missing fields with empty strings or false. Equality and hash use the user id alone, so
 * entries with different nicknames still match.
 */
package chat.message

import app.async.JsonBodyBuilder
import app.async.JsonUtils
import app.chat2.SendbirdSdk
import com.google.gson.JsonObject
import util.HashUtils
import org.jetbrains.annotations.NotNull
import profile.ProfileImageUrlProvider
import serialization.JsonObjectSerializer

class MemberEntry(
    @NotNull @JvmField val userId: String,
    val profileImageUrlProvider: ProfileImageUrlProvider?,
    @NotNull var nickname: String,
    @NotNull var plainProfileImageUrl: String,
    val requireAuthForProfileImage: Boolean,
) {
    companion object {
        const val DEFAULT_VERSION: Int = 0

        init {
            object : JsonObjectSerializer<MemberEntry> {
                override fun fromJson(json: JsonObject): MemberEntry? {
                    val connectionManager = SendbirdSdk.main(false)
                    // Only the first entry is read, and its key is taken as the user id; an empty
                    // object yields null.
                    val entry = json.entrySet().firstOrNull()
                    return entry?.let { entry ->
                        val userId = entry.key
                        val body = with(JsonBodyBuilder) { entry.value.getJsonObject() }
                        // The provider asks the connection manager for its current access token
                        // each time it resolves.
                        val accessTokenSupplier = AccessTokenSupplier(connectionManager)
                        val profileImageUrlProvider =
                            ProfileImageUrlAdapter(accessTokenSupplier)
                        Factory.fromJson(body, userId, profileImageUrlProvider)
                    }
                }

                override fun toJson(instance: MemberEntry): JsonObject? {
                    val json: JsonObject = instance.toJson()
                    return json
                }
            }
        }
    }

    /**
     * Short form for a member known only by id: the nickname and URL start empty and auth is off.
     */
    constructor(
        @NotNull userId: String,
        @NotNull profileImageUrlProvider: ProfileImageUrlProvider,
    ) : this(userId, profileImageUrlProvider, "", "", false)

    /**
     * The output has one key, the user id, e.g. {"u1": {"nickname": "Ann", "profile_url": "",
     * "require_auth_for_profile_image": false}}.
     */
    fun toJson(): JsonObject {
        val body = JsonObject()
        body.addProperty("nickname", nickname)
        body.addProperty("profile_url", plainProfileImageUrl)
        body.addProperty("require_auth_for_profile_image", requireAuthForProfileImage)
        val m = JsonObject()
        m.add(userId, body)
        return m
    }

    object Factory {
        @NotNull
        fun fromJson(
            json: JsonObject?,
            @NotNull userId: String,
            @NotNull profileImageUrlProvider: ProfileImageUrlProvider,
        ): MemberEntry {
            // A null body or a missing key gives the default, so fromJson(null, "u1", p) yields an
            // entry with an empty nickname and URL and no auth.
            val nickname = json?.let { JsonUtils.getStringOrNull(it, "nickname") } ?: ""
            val plainProfileImageUrl =
                json?.let { JsonUtils.getStringOrNull(it, "profile_url") } ?: ""
            val requireAuthForProfileImage =
                json?.let { JsonUtils.getBooleanOrNull(it, "require_auth_for_profile_image") } ?: false
            return MemberEntry(
                userId,
                profileImageUrlProvider,
                nickname,
                plainProfileImageUrl,
                requireAuthForProfileImage
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberEntry) return false

        // Nickname, URL and auth flag are not compared; hashCode also uses userId only, which
        // keeps the two consistent.
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        return HashUtils.generateHashCode(userId)
    }

    override fun toString(): String {
        return "ReactedUserInfo(userId='$userId', nickname='$nickname', plainProfileImageUrl='$plainProfileImageUrl', requireAuth=$requireAuthForProfileImage)"
    }
}
