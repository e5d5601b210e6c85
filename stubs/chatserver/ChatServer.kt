// Working replacement for the chat service that the chat SDK talks to, which cannot be had: a
// WebSocket server on localhost (SocketServer.kt), serving the chat socket (a line is a
// four-letter command type and its JSON payload) and keeping users and sessions in memory. A socket logs in with user_id and
// access_token, or with the session key of an earlier login, and is answered with LOGI (a login on the open socket too; with the largest file a message
// may carry, when set); a user's keys expire when told (expireSessions: refused from then on, the open socket told EXPR). Channels
// are kept in memory too: a socket enters an open channel (ENTR) and marks a group channel read
// (READ, answered to the reader and sent on to the channel's other members); members send (MESG)
// and edit (MEDI) messages the same way, and vote on a message's poll or change it (VOTE, PEDI to the others);
// a member's typing (TPST, TPEN) and members joining or leaving reach the others as system events (SYEV). ChatApi.kt serves the REST API on the same data.
package chatserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.ConcurrentHashMap

class ChatServer {
    /** The id of the application this service serves, which a chat client is set up with. */
    val applicationId: String = UUID.randomUUID().toString().uppercase()

    class User(val userId: String, var nickname: String, val accessToken: String?)

    /** A channel: "group" ones have members, "open" ones the users that entered them. */
    class Channel(val url: String, val type: String) {
        val members: MutableSet<String> = ConcurrentHashMap.newKeySet()
        val participants: MutableSet<String> = ConcurrentHashMap.newKeySet()
        /** When each member last read the channel. */
        val readAt = ConcurrentHashMap<String, Long>()
        /** When each user who left the channel left it (their change logs tell it deleted). */
        val leftAt = ConcurrentHashMap<String, Long>()
        /** The channel's messages by id. */
        val messages = ConcurrentHashMap<Long, JsonObject>()
        /** When each deleted message was deleted (the message change logs tell it). */
        val deletedAt = ConcurrentHashMap<Long, Long>()
        val createdAt = System.currentTimeMillis()
        var name = ""
        var coverUrl = ""
        var customType = ""
        var data = ""
        /** A distinct group channel is the one channel of its members. */
        var isDistinct = false
        /** Which of the channel's messages notify each member (its push trigger option), when set. */
        val pushOptions = ConcurrentHashMap<String, String>()
    }

    private val messageIds = AtomicLong()
    private val messageTimes = AtomicLong()
    /** Each poll's votes (by its message id): the options each user chose. */
    private val pollVotes = ConcurrentHashMap<Long, ConcurrentHashMap<String, List<Long>>>()

    val channels = ConcurrentHashMap<String, Channel>()

    val users = ConcurrentHashMap<String, User>()
    /** User id by session key. */
    val sessions = ConcurrentHashMap<String, String>()

    /** The emojis messages can be reacted with: each key with the url of its image. */
    val emojis = ConcurrentHashMap<String, String>()
    /**
     * The UI kit's configuration (the channel screens' options, `channel_configurations`) and when it
     * last changed, which a login tells; [configureUiKit] changes it as the service's console would.
     */
    @Volatile
    var uikitConfiguration = JsonObject()
    @Volatile
    var uikitConfigurationUpdatedAt = 0L

    fun configureUiKit(configuration: JsonObject) {
        uikitConfiguration = configuration
        uikitConfigurationUpdatedAt = System.currentTimeMillis()
    }

    /**
     * The app's configs (such as "message_purge_offset", the times before which each channel custom
     * type's messages, or every channel's under "global", are purged), each with when it was set;
     * [configureApp] adds one as the service's console would, and a login says there are some to fetch.
     */
    val appConfigs = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()

    fun configureApp(configs: JsonObject) {
        appConfigs.add(JsonObject().apply {
            add("configs", configs)
            addProperty("ts", messageTimes.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) })
        })
    }

    /** Open sockets by user id. */
    val sockets = ConcurrentHashMap<String, SocketServer.Socket>()

    /** Seconds between the client's pings, and how long it waits for a pong. */
    var pingInterval = 15
    var pongTimeout = 5
    /** When false, pings get no pong (a server that stopped answering). */
    @Volatile
    var answerPings = true
    /** When true, the next message sent on a socket is not taken: the server closes that socket instead (a connection lost mid-send). */
    @Volatile
    var dropNextMessage = false
    /** When true, the next message sent on a socket is lost: not taken, not answered, the socket left open. */
    @Volatile
    var loseNextMessage = false
    /** Run once as the next page that asks whether newer messages are left is read, before it is answered. */
    @Volatile
    var beforeNextPage: (() -> Unit)? = null

    /** The largest file, in bytes, a file message may carry, which a login tells the client (none when null). */
    @Volatile
    var uploadSizeLimit: Long? = null

    private val server = SocketServer { Connection(it) }

    val wsUrl: String get() = "ws://127.0.0.1:${server.port}/"

    fun start(): ChatServer {
        server.start()
        serving[wsUrl] = this
        return this
    }

    fun shutdown() {
        serving.remove(wsUrl, this)
        server.stop()
    }

    companion object {
        /** The chat services running in this process by their socket address, where the backend replacement finds the app's. */
        private val serving = ConcurrentHashMap<String, ChatServer>()

        fun at(wsUrl: String?): ChatServer? = wsUrl?.let { serving[it] }
    }

    fun addUser(userId: String, nickname: String, accessToken: String?): User =
        User(userId, nickname, accessToken).also { users[userId] = it }

    fun createChannel(url: String, type: String, vararg members: String): Channel =
        Channel(url, type).also { channel -> channel.members.addAll(members); channels[url] = channel }

    fun userJson(user: User) = JsonObject().apply {
        addProperty("user_id", user.userId)
        addProperty("nickname", user.nickname)
        addProperty("profile_url", "")
        addProperty("is_active", true)
        addProperty("is_online", sockets.containsKey(user.userId))
        addProperty("last_seen_at", 0L)
    }

    fun error(code: Int, message: String) = JsonObject().apply {
        addProperty("error", true)
        addProperty("code", code)
        addProperty("message", message)
    }

    /**
     * Expires [userId]'s session keys, as the service does when their time is up: a login or a request
     * with one is refused from then on, and the user's open socket is told (EXPR) to refresh its key.
     */
    fun expireSessions(userId: String) {
        sessions.values.removeAll(setOf(userId))
        sockets[userId]?.send("EXPR" + JsonObject().apply { addProperty("reason", 400309); addProperty("expires_in", 0) })
    }

    /** The LOGI answer to a socket's login: the user and a new session key, or an error. */
    fun login(userId: String?, accessToken: String?, key: String?): JsonObject {
        val user = when {
            key != null -> sessions[key]?.let { users[it] } ?: return error(400309, "Session key expired or unknown.")
            userId.isNullOrEmpty() -> return error(400100, "user_id is required.")
            else -> users[userId] ?: if (accessToken == null) addUser(userId, userId, null) else null
        } ?: return error(400302, "Invalid access token.")
        if (key == null && user.accessToken != null && user.accessToken != accessToken) {
            return error(400302, "Invalid access token.")
        }
        val sessionKey = UUID.randomUUID().toString()
        sessions[sessionKey] = user.userId
        return userJson(user).apply {
            addProperty("key", sessionKey)
            addProperty("ekey", sessionKey)
            addProperty("login_ts", System.currentTimeMillis())
            addProperty("services", "chat")
            addProperty("ping_interval", pingInterval)
            addProperty("pong_timeout", pongTimeout)
            addProperty("max_unread_cnt_on_super_group", 100)
            addProperty("bc_duration", 500)
            addProperty("config_sync_needed", appConfigs.isNotEmpty())
            add("uikit_configuration", JsonObject().apply { addProperty("last_updated_at", uikitConfigurationUpdatedAt) })
            // Reactions are on, with the hash of the emojis (as `/v3/emoji_categories` gives it).
            add("application_attributes", JsonArray().apply { add("reactions") })
            addProperty("emoji_hash", emojis.toSortedMap().hashCode().toString())
            uploadSizeLimit?.let { addProperty("file_upload_size_limit", it) }
        }
    }

    /**
     * Enters an open channel, or marks a group channel read, sends or edits a message there for
     * [userId]; returns the answer to the sender and sends it on to the channel's other members.
     */
    fun channelCommand(type: String, body: JsonObject, userId: String): JsonObject {
        val url = body["channel_url"]?.asString ?: ""
        val channel = channels[url] ?: return error(400201, "Channel not found: $url.")
        if (type == "ENTR") {
            if (channel.type != "open") return error(400201, "Not an open channel: $url.")
            channel.participants.add(userId)
            return JsonObject().apply {
                addProperty("channel_url", url)
                addProperty("participant_count", channel.participants.size)
                addProperty("enter_ts", System.currentTimeMillis())
            }
        }
        if (userId !in channel.members) return error(400108, "Not a member of $url.")
        if (type == "TPST" || type == "TPEN") {
            systemEvent(channel, if (type == "TPST") "TYPING_START" else "TYPING_END", JsonObject().apply { add("user", userJson(users.getValue(userId))) }, userId)
            return JsonObject().apply { addProperty("channel_url", url) }
        }
        val answer = when (type) {
            "READ" -> readChannel(channel, userId)
            "MESG" -> sendMessage(channel, userId, body)
            "FILE" -> sendMessage(channel, userId, body.apply { addProperty("message_type", "FILE") })
            else -> editMessage(channel, userId, body)
        }
        if (!answer.has("error")) {
            channel.members.filter { it != userId }.forEach { sockets[it]?.send(type + answer) }
        }
        return answer
    }

    /** Tells the channel's members but [except] of a system event (SYEV) of [category], its [data] with the channel's member counts. */
    fun systemEvent(channel: Channel, category: String, data: JsonObject, except: String? = null) {
        data.addProperty("member_count", channel.members.size)
        data.addProperty("joined_member_count", channel.members.size)
        val event = JsonObject().apply {
            addProperty("category", category)
            addProperty("channel_url", channel.url)
            addProperty("channel_type", channel.type)
            addProperty("ts", System.currentTimeMillis())
            add("data", data)
        }
        channel.members.filter { it != except }.forEach { sockets[it]?.send("SYEV$event") }
    }

    private fun readChannel(channel: Channel, userId: String): JsonObject {
        val now = System.currentTimeMillis()
        channel.readAt[userId] = now
        return JsonObject().apply {
            addProperty("channel_url", channel.url)
            addProperty("channel_type", channel.type)
            add("user", userJson(users.getValue(userId)))
            addProperty("ts", now)
        }
    }

    /** Stores a user or file message of [userId] with the next id; the fields it may carry (a file message's file too) are copied from [body]. */
    fun sendMessage(channel: Channel, userId: String, body: JsonObject): JsonObject {
        val message = JsonObject().apply {
            addProperty("msg_id", messageIds.incrementAndGet())
            addProperty("channel_url", channel.url)
            addProperty("channel_type", channel.type)
            addProperty("type", body["message_type"]?.asString ?: "MESG")
            // Each message after the one before it: the collection's message store takes messages of one time as one.
            addProperty("created_at", messageTimes.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) })
            addProperty("updated_at", 0L)
            add("user", userJson(users.getValue(userId)))
        }
        copyFields(body, message)
        // A file message tells its file under "file", the shape the app reads a file message in.
        if (message["type"].asString == "FILE") message.add("file", JsonObject().apply {
            listOf("url" to "url", "file_name" to "name", "file_size" to "size", "file_type" to "type")
                .forEach { (key, name) -> body[key]?.let { add(name, it.deepCopy()) } }
        })
        message["poll"]?.asJsonObject?.addProperty("message_id", message["msg_id"].asLong)
        channel.messages[message["msg_id"].asLong] = message
        return message.deepCopy()
    }

    /** Edits a message its sender sent; old_values tells the mentions it had before. */
    private fun editMessage(channel: Channel, userId: String, body: JsonObject): JsonObject {
        val id = body["msg_id"]?.asLong ?: 0L
        val message = channel.messages[id] ?: return error(400201, "Message not found: $id.")
        if (message["user"].asJsonObject["user_id"].asString != userId) {
            return error(900020, "Only the sender can edit message $id.")
        }
        val oldValues = JsonObject().apply {
            message["mention_type"]?.let { add("mention_type", it) }
            message["mentioned_user_ids"]?.let { add("mentioned_user_ids", it) }
        }
        copyFields(body, message)
        message.addProperty("updated_at", System.currentTimeMillis())
        return message.deepCopy().apply { add("old_values", oldValues) }
    }

    /**
     * [userId]'s vote for [optionIds] on the poll of message [messageId] (an earlier vote of theirs
     * replaced): each option counts its voters, and the channel's other members are told (VOTE).
     */
    fun vote(channel: Channel, messageId: Long, userId: String, vararg optionIds: Long): JsonObject {
        val poll = channel.messages.getValue(messageId)["poll"].asJsonObject
        val votes = pollVotes.getOrPut(messageId) { ConcurrentHashMap() }.apply { put(userId, optionIds.toList()) }
        val now = System.currentTimeMillis()
        val counts = JsonArray()
        poll["options"].asJsonArray.map { it.asJsonObject }.forEach { option ->
            val count = votes.values.count { option["id"].asLong in it }
            option.addProperty("vote_count", count)
            counts.add(JsonObject().apply { addProperty("option_id", option["id"].asLong); addProperty("vote_count", count) })
        }
        poll.addProperty("voter_count", votes.size)
        val event = JsonObject().apply {
            addProperty("channel_url", channel.url)
            addProperty("channel_type", channel.type)
            addProperty("poll_id", poll["id"].asLong)
            addProperty("message_id", messageId)
            addProperty("ts", now)
            add("updated_vote_counts", counts)
        }
        channel.members.filter { it != userId }.forEach { sockets[it]?.send("VOTE$event") }
        return event
    }

    /** [userId] gives the poll of message [messageId] a new [title]: the channel's other members are told (PEDI, the poll as it is now). */
    fun updatePoll(channel: Channel, messageId: Long, userId: String, title: String) {
        val poll = channel.messages.getValue(messageId)["poll"].asJsonObject
        poll.addProperty("title", title)
        poll.addProperty("updated_at", System.currentTimeMillis())
        val event = JsonObject().apply {
            addProperty("channel_url", channel.url)
            addProperty("channel_type", channel.type)
            add("poll", poll.deepCopy())
        }
        channel.members.filter { it != userId }.forEach { sockets[it]?.send("PEDI$event") }
    }

    private fun copyFields(from: JsonObject, to: JsonObject) {
        listOf("message", "data", "custom_type", "mention_type", "mentioned_user_ids", "mentioned_message_template", "parent_message_id",
            "url", "file_name", "file_size", "file_type", "thumbnails", "require_auth", "files", "poll")
            .forEach { key -> from[key]?.let { to.add(key, it.deepCopy()) } }
    }

    private inner class Connection(private val url: HttpUrl?) : SocketServer.Listener {
        private var userId: String? = null

        override fun onOpen(webSocket: SocketServer.Socket) {
            val logi = login(url?.queryParameter("user_id"), url?.queryParameter("access_token"), url?.queryParameter("key"))
            webSocket.send("LOGI$logi")
            if (logi.has("error")) {
                webSocket.close(1000)
            } else {
                userId = logi["user_id"].asString
                sockets[userId!!] = webSocket
            }
        }

        override fun onMessage(webSocket: SocketServer.Socket, text: String) {
            val type = text.take(4)
            val body = try {
                JsonParser.parseString(text.drop(4)).asJsonObject
            } catch (e: Exception) {
                JsonObject()
            }
            val reqId = body["req_id"]?.asString ?: ""
            when {
                userId == null -> Unit
                type == "PING" -> if (answerPings) {
                    webSocket.send("PONG" + JsonObject().apply { addProperty("ts", System.currentTimeMillis()) })
                }
                // A login on the open socket (a session key's refresh, with the user's access token) answers a new key.
                type == "LOGI" -> webSocket.send("LOGI" + login(userId, body["token"]?.asString, null).apply { addProperty("req_id", reqId) })
                type == "MESG" && dropNextMessage -> {
                    dropNextMessage = false
                    webSocket.close(1001)
                }
                (type == "MESG" || type == "FILE") && loseNextMessage -> loseNextMessage = false
                type in listOf("ENTR", "READ", "MESG", "MEDI", "FILE") -> {
                    val answer = channelCommand(type, body, userId!!)
                    webSocket.send((if (answer.has("error")) "EROR" else type) + answer.apply { addProperty("req_id", reqId) })
                }
                else -> webSocket.send("EROR" + error(400108, "Unknown command $type.").apply { addProperty("req_id", reqId) })
            }
        }

        override fun onClosed(webSocket: SocketServer.Socket) {
            // A user whose connection closes leaves the open channels it entered.
            userId?.let { user -> if (sockets.remove(user, webSocket)) channels.values.forEach { it.participants.remove(user) } }
        }
    }
}
