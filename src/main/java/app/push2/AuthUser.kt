package app.push2

import app.async.CsvUtils
import app.async.JsonUtils
import app.serialization.ByteArraySerializer
import com.google.gson.JsonObject
import sdk.ChatSdk
import sdk.connection.SendbirdContext
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

/**
 * Built from a JSON object; two users are equal when their userId matches.
 */
open class AuthUser(private val context: SendbirdContext?, json: JsonObject) {

    val userId: String
    var nickname: String
    var profileUrl: String
    val friendDiscoveryKey: String?
    val friendName: String?

    /**
     * Holds the metadata about this user.
     */
    val metaData: ConcurrentHashMap<String, Any>
    val isOnline: Boolean?
    val lastSeenAt: Long
    val isActive: Boolean
    val requireAuthForProfileImage: Boolean
    val preferredLanguages: List<String>?

    init {
        // With neither user_id nor guest_id present, userId holds the fallback message, so all
        // such users are equal to each other.
        userId = JsonUtils.getString(json, "user_id") ?: JsonUtils.getStringOrDefault(json, "guest_id", "Failed to parse user id.")
        // Missing nickname and name give an empty string, never null.
        nickname = JsonUtils.getString(json, "nickname") ?: JsonUtils.getStringOrDefault(json, "name", "")
        profileUrl = JsonUtils.getString(json, "profile_url") ?: JsonUtils.getStringOrDefault(json, "image", "")
        friendDiscoveryKey = JsonUtils.getString(json, "friend_discovery_key")
        friendName = JsonUtils.getString(json, "friend_name")
        metaData = ConcurrentHashMap()
        isOnline = JsonUtils.getBoolean(json, "is_online")
        lastSeenAt = JsonUtils.getLongOrDefault(json, "last_seen_at", 0L)
        // A missing is_active flag counts as active.
        isActive = JsonUtils.getBooleanOrDefault(json, "is_active", true)
        requireAuthForProfileImage = JsonUtils.getBooleanOrDefault(json, "require_auth_for_profile_image", false)
        // A missing metadata object leaves the map empty.
        metaData.putAll(JsonUtils.getJsonObject(json, "metadata")?.let { JsonUtils.getStringMap(it) } ?: emptyMap())
        preferredLanguages = JsonUtils.getStringList(json, "preferred_languages")
    }

    /**
     * Writes only the primary keys, so a user parsed from guest_id, name or image keeps those
     * values under user_id, nickname and profile_url.
     */
    /** Under the short name the chat SDK files call: takes [user]'s current nickname and profile image. */
    fun e(user: AuthUser) {
        nickname = user.nickname
        profileUrl = user.profileUrl
    }

    /** Under the short names the chat cache's user rows call: the user whose settings a row takes (`a`). */
    val a: AuthUser get() = this

    /** Whether the user's profile image needs the session's auth, as a user row stores it. */
    val l: Boolean get() = requireAuthForProfileImage

    /** What tells a user row that the user changed: a hash of the user's JSON. */
    fun b(): String = toJson().toString().hashCode().toString()

    /** The user as a user row's blob stores it, read back by [Companion.b]. */
    fun c(): ByteArray = toJson().toString().toByteArray(Charsets.UTF_8)

    open fun toJson() = JsonObject().apply {
        addProperty("user_id", userId)
        addProperty("nickname", nickname)
        addProperty("profile_url", profileUrl)
        JsonUtils.addValue(this, "friend_discovery_key", friendDiscoveryKey)
        JsonUtils.addValue(this, "friend_name", friendName)
        add("metadata", JsonUtils.toJsonObject(metaData))
        addProperty("last_seen_at", lastSeenAt)
        addProperty("is_active", isActive)
        JsonUtils.addValue(this, "preferred_languages", preferredLanguages?.let { with(CsvUtils) { it.toJsonArray() } })
        addProperty("require_auth_for_profile_image", requireAuthForProfileImage)
        addProperty("is_online", isOnline)
    }

    /**
     * Only userId is compared, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AuthUser
        if (userId != other.userId) return false
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(userId)
    }

    override fun toString(): String {
        return "AuthUser(" +
                "userId='$userId', " +
                "nickname='$nickname', " +
                "plainProfileImageUrl='${profileUrl}', " +
                "friendDiscoveryKey=$friendDiscoveryKey, " +
                "friendName='$friendName', " +
                "metaData=${metaData.toMap()}, " +
                "isOnline=$isOnline, " +
                "lastSeenAt=$lastSeenAt, " +
                "isActive=$isActive, " +
                "preferredLanguages=$preferredLanguages, " +
                "requireAuth=$requireAuthForProfileImage)"
    }

    companion object {
        /** Reads a user back from a user row's blob ([c]); null when the blob holds no user. */
        @JvmField
        val b = UserRowSerializer()
    }

    class UserRowSerializer : ByteArraySerializer<AuthUser>() {
        override fun serialize(instance: AuthUser): JsonObject = instance.toJson()

        override fun deserialize(json: JsonObject): AuthUser = AuthUser(ChatSdk.service?.context, json)

        fun a(bytes: ByteArray?): AuthUser? = fromBytes(bytes)
    }
}
