// Part of the chat server replacement (see ChatServer.kt): the chat service's REST API on
// 127.0.0.1 (the JDK's HTTP server), for the group channel requests the chat SDK sends: create
// (distinct channels found again by their members), get, rename (and a cover's address), invite, leave, delete, a channel's messages
// around a timestamp, its members a page at a time, sending a message and deleting one's own (each told to the other members), and adding or taking back a reaction, the polls changed since a time; an open channel; and a user's own
// group channels, a page at a time, and those changed since a time (the change logs), and their push option for a
// channel; a new session key for a user's access token; the application's users, a page at a time; the emojis; the UI kit's configuration; the app's configs set since a time. A request
// names its session with the Session-Key header, the key of a socket login. A file uploaded to the storage (a file message's
// file, a multipart form) is kept in memory and served at the address the upload answers.
package chatserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import okhttp3.MultipartReader
import okio.buffer
import okio.source
import java.util.UUID

class ChatApi(private val chat: ChatServer) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** A file uploaded to the storage: its name, type and content. */
    class StoredFile(val name: String, val type: String, val bytes: ByteArray)

    /** The uploaded files by the path of their address. */
    val files = ConcurrentHashMap<String, StoredFile>()

    /** The API host to point the chat SDK's API client at. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): ChatApi {
        server.createContext("/v3/group_channels") { exchange -> answer(exchange, ::route) }
        server.createContext("/v3/users") { exchange -> answer(exchange, ::myGroupChannels) }
        server.createContext("/v3/open_channels") { exchange -> answer(exchange, ::openChannel) }
        server.createContext("/v3/emoji_categories") { exchange -> answer(exchange, ::emojiCategories) }
        server.createContext("/v3/sdk/uikit_configuration") { exchange -> answer(exchange, ::uikitConfiguration) }
        server.createContext("/v3/sdk/app_configs") { exchange -> answer(exchange, ::appConfigs) }
        server.createContext("/v3/storage/file") { exchange -> answer(exchange, ::storeFile) }
        server.createContext("/files/") { exchange -> serveFile(exchange) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange, route: (HttpExchange) -> Pair<Int, JsonObject>) {
        val (status, body) = try {
            route(exchange)
        } catch (e: Exception) {
            400 to chat.error(400111, e.message ?: "Bad request.")
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Pair<Int, JsonObject> {
        val userId = exchange.requestHeaders.getFirst("Session-Key")?.let { chat.sessions[it] }
            ?: return 401 to chat.error(400309, "Session key expired or unknown.")
        val path = exchange.requestURI.rawPath.removePrefix("/v3/group_channels").split("/").filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it, "UTF-8") }
        val body = exchange.requestBody.readBytes().decodeToString()
            .let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject }
        val query = query(exchange.requestURI.rawQuery)
        val method = exchange.requestMethod
        if (path.isEmpty()) {
            return if (method == "POST") 200 to channelJson(create(body), userId) else 405 to chat.error(400111, "Method not allowed.")
        }
        val channel = chat.channels[path[0]]?.takeIf { it.type == "group" }
            ?: return 400 to chat.error(400201, "Channel not found: ${path[0]}.")
        return when (path.getOrNull(1)) {
            null -> {
                // A member's DELETE deletes the channel; its members hear of it (SYEV).
                if (method == "DELETE") {
                    if (userId !in channel.members) return 403 to chat.error(400108, "Not a member of ${channel.url}.")
                    chat.channels.remove(channel.url)
                    chat.systemEvent(channel, "CHANNEL_DELETED", JsonObject())
                    return 200 to JsonObject()
                }
                // A PUT renames the channel or sets its cover's address.
                if (method == "PUT") {
                    body["name"]?.let { channel.name = it.asString }
                    body["cover_url"]?.let { channel.coverUrl = it.asString }
                }
                200 to channelJson(channel, userId)
            }
            "invite" -> {
                val invited = body.getAsJsonArray("user_ids")?.map { it.asString }.orEmpty().filter { channel.members.add(it) }
                // The channel's members hear who joined (SYEV).
                if (invited.isNotEmpty()) chat.systemEvent(channel, "CHANNEL_JOIN", JsonObject().apply { add("users", memberList(invited)) })
                200 to channelJson(channel, userId)
            }
            "leave" -> {
                val leaving = body["user_id"]?.asString ?: userId
                if (channel.members.remove(leaving)) {
                    channel.leftAt[leaving] = System.currentTimeMillis()
                    // The members left hear of it (SYEV).
                    chat.systemEvent(channel, "CHANNEL_LEAVE", JsonObject().apply { add("users", memberList(listOf(leaving))) })
                }
                200 to JsonObject()
            }
            "messages" -> {
                if (userId !in channel.members) return 400 to chat.error(400108, "Not a member of ${channel.url}.")
                when {
                    path.size == 2 && method == "POST" -> {
                        val message = chat.sendMessage(channel, userId, body)
                        // The channel's other members hear of it on their sockets, by its type (MESG, FILE, ADMM).
                        channel.members.filter { it != userId }.forEach { chat.sockets[it]?.send(message["type"].asString + message) }
                        200 to message.apply { body["req_id"]?.let { add("req_id", it) } }
                    }
                    path.size == 2 -> 200 to messages(channel, query)
                    path.size == 3 && path[2] == "changelogs" -> 200 to messageChangelogs(channel, query)
                    path.size == 3 && method == "DELETE" -> {
                        // A member deletes a message of its own.
                        val id = path[2].toLongOrNull() ?: 0L
                        val message = channel.messages[id] ?: return 400 to chat.error(400201, "Message not found: $id.")
                        if (message["user"].asJsonObject["user_id"].asString != userId) return 403 to chat.error(900020, "Only the sender can delete message $id.")
                        channel.messages.remove(id)
                        channel.deletedAt[id] = System.currentTimeMillis()
                        // The channel's other members hear of it on their sockets.
                        val command = JsonObject().apply { addProperty("msg_id", id); addProperty("channel_url", channel.url); addProperty("channel_type", channel.type) }
                        channel.members.filter { it != userId }.forEach { chat.sockets[it]?.send("DELM$command") }
                        200 to JsonObject()
                    }
                    path.size == 4 && path[3] == "reactions" -> react(channel, path[2].toLongOrNull() ?: 0L, userId, body, method == "POST")
                    else -> 404 to chat.error(400111, "Unknown path.")
                }
            }
            // The channel's members, a page at a time in nickname order, those whose nickname starts as asked.
            "members" -> {
                val prefix = query["nickname_startswith"].orEmpty()
                val members = channel.members.mapNotNull { chat.users[it] }.filter { it.nickname.startsWith(prefix) }.sortedBy { it.nickname }
                val (page, next) = page(members, query)
                200 to JsonObject().apply {
                    add("members", memberList(page.map { it.userId }))
                    addProperty("next", next)
                }
            }
            "polls" -> when {
                userId !in channel.members -> 400 to chat.error(400108, "Not a member of ${channel.url}.")
                path.size == 3 && path[2] == "changelogs" -> 200 to pollChangelogs(channel, query)
                else -> 404 to chat.error(400111, "Unknown path.")
            }
            else -> 404 to chat.error(400111, "Unknown path.")
        }
    }

    /**
     * The application's users (/v3/users) by user id, those of user_ids and whose nickname starts as
     * asked (a meta data filter matches none: the users here carry no meta data), limit a page from token.
     */
    private fun users(query: Map<String, String>): JsonObject {
        val ids = query["user_ids"]?.split(",")?.toSet()
        val prefix = query["nickname_startswith"].orEmpty()
        val users = chat.users.values.filter { (ids == null || it.userId in ids) && it.nickname.startsWith(prefix) && query["metadatakey"] == null }
            .sortedBy { it.userId }
        val (page, next) = page(users, query)
        return JsonObject().apply {
            add("users", JsonArray().apply { page.forEach { add(chat.userJson(it)) } })
            addProperty("next", next)
        }
    }

    /** The query's page of [items]: limit of them (20 without one) from the index its token gives, and the next page's token ("" after the last). */
    private fun <T> page(items: List<T>, query: Map<String, String>): Pair<List<T>, String> {
        val start = query["token"]?.toIntOrNull() ?: 0
        val limit = query["limit"]?.toIntOrNull() ?: 20
        return items.drop(start).take(limit) to if (start + limit < items.size) (start + limit).toString() else ""
    }

    /** The UI kit's configuration (/v3/sdk/uikit_configuration) and when it last changed (updated_at). */
    private fun uikitConfiguration(exchange: HttpExchange): Pair<Int, JsonObject> {
        exchange.requestHeaders.getFirst("Session-Key")?.let { chat.sessions[it] }
            ?: return 401 to chat.error(400309, "Session key expired or unknown.")
        return 200 to JsonObject().apply {
            add("configuration", chat.uikitConfiguration.deepCopy())
            addProperty("updated_at", chat.uikitConfigurationUpdatedAt)
        }
    }

    /** The app's configs set after the query's `since` time (all of them without one), oldest first. */
    private fun appConfigs(exchange: HttpExchange): Pair<Int, JsonObject> {
        exchange.requestHeaders.getFirst("Session-Key")?.let { chat.sessions[it] }
            ?: return 401 to chat.error(400309, "Session key expired or unknown.")
        val since = query(exchange.requestURI.rawQuery)["since"]?.toLong() ?: Long.MIN_VALUE
        return 200 to JsonObject().apply {
            add("app_configs", JsonArray().apply { chat.appConfigs.filter { it["ts"].asLong > since }.forEach { add(it.deepCopy()) } })
        }
    }

    /** Keeps the form's "file" part (its name, type and content) and answers its address and size. */
    private fun storeFile(exchange: HttpExchange): Pair<Int, JsonObject> {
        exchange.requestHeaders.getFirst("Session-Key")?.let { chat.sessions[it] }
            ?: return 401 to chat.error(400309, "Session key expired or unknown.")
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            ?.takeIf { it.isNotEmpty() } ?: return 400 to chat.error(400111, "Not a multipart form.")
        var file: StoredFile? = null
        MultipartReader(exchange.requestBody.source().buffer(), boundary).use { form ->
            while (true) {
                val part = form.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                if (Regex("(^|;)\\s*name=\"file\"").containsMatchIn(disposition)) {
                    val name = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1).orEmpty()
                    file = StoredFile(name, part.headers["Content-Type"] ?: "application/octet-stream", part.body.readByteArray())
                }
            }
        }
        val stored = file ?: return 400 to chat.error(400111, "No file in the form.")
        val path = "/files/${UUID.randomUUID()}/${URLEncoder.encode(stored.name, "UTF-8")}"
        files[path] = stored
        return 200 to JsonObject().apply {
            addProperty("url", url + path)
            addProperty("file_size", stored.bytes.size)
            addProperty("require_auth", false)
            add("thumbnails", JsonArray())
        }
    }

    /** An uploaded file's content at its address. */
    private fun serveFile(exchange: HttpExchange) {
        val file = files[exchange.requestURI.rawPath]
        if (file == null) {
            exchange.sendResponseHeaders(404, -1)
        } else {
            exchange.responseHeaders.add("Content-Type", file.type)
            exchange.sendResponseHeaders(200, file.bytes.size.toLong())
            exchange.responseBody.use { it.write(file.bytes) }
        }
        exchange.close()
    }

    /** The emojis (/v3/emoji_categories), in one category, with a hash of their keys and urls. */
    private fun emojiCategories(exchange: HttpExchange): Pair<Int, JsonObject> {
        exchange.requestHeaders.getFirst("Session-Key")?.let { chat.sessions[it] }
            ?: return 401 to chat.error(400309, "Session key expired or unknown.")
        val emojis = chat.emojis.toSortedMap()
        return 200 to JsonObject().apply {
            addProperty("emoji_hash", emojis.hashCode().toString())
            add("emoji_categories", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", 1)
                    add("emojis", JsonArray().apply {
                        emojis.forEach { (key, url) -> add(JsonObject().apply { addProperty("key", key); addProperty("url", url) }) }
                    })
                })
            })
        }
    }

    /** An open channel (/v3/open_channels/{url}) with its participant count, for a session user. */
    private fun openChannel(exchange: HttpExchange): Pair<Int, JsonObject> {
        exchange.requestHeaders.getFirst("Session-Key")?.let { chat.sessions[it] }
            ?: return 401 to chat.error(400309, "Session key expired or unknown.")
        val url = URLDecoder.decode(exchange.requestURI.rawPath.removePrefix("/v3/open_channels/").substringBefore("/"), "UTF-8")
        val channel = chat.channels[url]?.takeIf { it.type == "open" } ?: return 400 to chat.error(400201, "Channel not found: $url.")
        return 200 to JsonObject().apply {
            addProperty("channel_url", channel.url)
            addProperty("channel_type", channel.type)
            addProperty("name", channel.name)
            addProperty("created_at", channel.createdAt / 1000)
            addProperty("participant_count", channel.participants.size)
        }
    }

    /**
     * The session user's group channels (/v3/users/{id}/my_group_channels), by channel url, the
     * empty ones only unless show_empty is false, limit a page; token is where the page starts and next where the following one does ("" at the end).
     */
    private fun myGroupChannels(exchange: HttpExchange): Pair<Int, JsonObject> {
        val path = exchange.requestURI.rawPath.removePrefix("/v3/users").split("/").filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it, "UTF-8") }
        if (path.size == 2 && path[1] == "session_key") return sessionKey(path[0], exchange)
        val userId = exchange.requestHeaders.getFirst("Session-Key")?.let { chat.sessions[it] }
            ?: return 401 to chat.error(400309, "Session key expired or unknown.")
        if (path.isEmpty()) return 200 to users(query(exchange.requestURI.rawQuery))
        if (path.size == 3 && path[1] == "push_preference") return pushPreference(userId, path, exchange)
        if (path.size !in 2..3 || path[1] != "my_group_channels" || path.getOrNull(2).let { it != null && it != "changelogs" })
            return 404 to chat.error(400111, "Unknown path.")
        if (path[0] != userId) return 403 to chat.error(400108, "Not the session's user.")
        val query = query(exchange.requestURI.rawQuery)
        if (path.size == 3) return 200 to changelogs(userId, query)
        val mine = chat.channels.values.filter { it.type == "group" && userId in it.members }
            .filter { query["show_empty"] != "false" || it.messages.isNotEmpty() }.sortedBy { it.url }
        val (page, next) = page(mine, query)
        return 200 to JsonObject().apply {
            add("channels", JsonArray().apply { page.forEach { add(channelJson(it, userId)) } })
            addProperty("next", next)
            addProperty("ts", System.currentTimeMillis())
        }
    }

    /**
     * The user's group channels that changed (made, or a message sent) after the token's time, else
     * change_ts, and those the user left since (deleted); next is the time of this answer, from which
     * the following call goes on.
     */
    private fun changelogs(userId: String, query: Map<String, String>): JsonObject {
        val since = (query["token"]?.takeIf { it.isNotEmpty() } ?: query["change_ts"])?.toLongOrNull() ?: 0L
        val now = System.currentTimeMillis()
        val changed = chat.channels.values.filter { it.type == "group" && userId in it.members }.filter { channel ->
            maxOf(channel.createdAt, channel.messages.values.maxOfOrNull { it["created_at"].asLong } ?: 0L) > since
        }
        return JsonObject().apply {
            add("updated", JsonArray().apply { changed.forEach { add(channelJson(it, userId)) } })
            add("deleted", JsonArray().apply {
                chat.channels.values.filter { (it.leftAt[userId] ?: 0L) > since && userId !in it.members }.forEach { add(it.url) }
            })
            addProperty("has_more", false)
            addProperty("next", now.toString())
            addProperty("ts", now)
        }
    }

    /**
     * Adds (or takes back) the user's reaction on a message: the message keeps, for each reaction
     * key, the users who reacted and when it last changed; the answer is the reaction event.
     */
    private fun react(channel: ChatServer.Channel, messageId: Long, userId: String, body: JsonObject, add: Boolean): Pair<Int, JsonObject> {
        val message = channel.messages[messageId] ?: return 400 to chat.error(400201, "Message not found: $messageId.")
        val key = body["reaction"]?.asString ?: return 400 to chat.error(400111, "Reaction missing.")
        val now = System.currentTimeMillis()
        synchronized(message) {
            val reactions = message.getAsJsonArray("reactions") ?: JsonArray().also { message.add("reactions", it) }
            val reaction = reactions.map { it.asJsonObject }.firstOrNull { it["key"].asString == key }
                ?: JsonObject().apply { addProperty("key", key); add("user_ids", JsonArray()) }.also { reactions.add(it) }
            val users = reaction.getAsJsonArray("user_ids")
            users.remove(JsonPrimitive(userId))
            if (add) users.add(userId)
            reaction.addProperty("updated_at", now)
            if (users.isEmpty) reactions.remove(reaction)
        }
        val event = JsonObject().apply {
            addProperty("msg_id", messageId)
            addProperty("reaction", key)
            addProperty("user_id", userId)
            addProperty("operation", if (add) "ADD" else "DELETE")
            addProperty("updated_at", now)
        }
        // The channel's members hear of it on their sockets.
        val command = event.deepCopy().apply { addProperty("channel_url", channel.url); addProperty("channel_type", channel.type) }
        channel.members.forEach { chat.sockets[it]?.send("MRCT$command") }
        return 200 to event
    }

    /** A new group channel of the given users, or the distinct one they already share. */
    private fun create(body: JsonObject): ChatServer.Channel {
        val members = body.getAsJsonArray("user_ids")?.map { it.asString }?.toSet().orEmpty()
        members.forEach { chat.users.getOrPut(it) { ChatServer.User(it, it, null) } }
        val distinct = body["is_distinct"]?.asBoolean == true
        if (distinct) {
            chat.channels.values.firstOrNull { it.type == "group" && it.isDistinct && it.members == members }?.let { return it }
        }
        val url = body["channel_url"]?.asString ?: "group_channel_${UUID.randomUUID()}"
        return chat.createChannel(url, "group", *members.toTypedArray()).apply {
            isDistinct = distinct
            name = body["name"]?.asString ?: ""
            customType = body["custom_type"]?.asString ?: ""
            data = body["data"]?.asString ?: ""
        }
    }

    /** A user's push trigger option for one channel (PUT /v3/users/{user}/push_preference/{channel}): set, and answered. */
    private fun pushPreference(userId: String, path: List<String>, exchange: HttpExchange): Pair<Int, JsonObject> {
        if (path[0] != userId) return 403 to chat.error(400108, "Not the session's user.")
        val channel = chat.channels[path[2]] ?: return 400 to chat.error(400201, "Channel not found: ${path[2]}.")
        val body = JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
        val option = body["push_trigger_option"]?.asString ?: return 400 to chat.error(400111, "Option missing.")
        channel.pushOptions[userId] = option
        return 200 to JsonObject().apply { addProperty("push_trigger_option", option) }
    }

    /**
     * A new session key for the user (POST /v3/users/{user}/session_key), given its access token, as a
     * socket login gives one (its earlier keys, expired or not, stay as they are); answered with the
     * services it opens.
     */
    private fun sessionKey(userId: String, exchange: HttpExchange): Pair<Int, JsonObject> {
        val body = JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
        val login = chat.login(userId, body["access_token"]?.asString, null)
        if (login.has("error")) return 400 to login
        return 200 to JsonObject().apply {
            add("key", login["key"])
            add("services", JsonArray().apply { add(login["services"]) })
        }
    }

    /** The users [ids] names, as a channel lists its members. */
    private fun memberList(ids: Collection<String>) = JsonArray().apply {
        ids.mapNotNull { chat.users[it] }.forEach { add(chat.userJson(it).apply { addProperty("state", "joined") }) }
    }

    private fun channelJson(channel: ChatServer.Channel, userId: String) = JsonObject().apply {
        addProperty("channel_url", channel.url)
        addProperty("channel_type", channel.type)
        addProperty("name", channel.name)
        addProperty("cover_url", channel.coverUrl)
        channel.pushOptions[userId]?.let { addProperty("push_trigger_option", it) }
        addProperty("custom_type", channel.customType)
        addProperty("data", channel.data)
        addProperty("created_at", channel.createdAt / 1000)
        addProperty("is_distinct", channel.isDistinct)
        addProperty("member_count", channel.members.size)
        addProperty("joined_member_count", channel.members.size)
        addProperty("member_state", if (userId in channel.members) "joined" else "none")
        addProperty("my_role", "none")
        add("members", memberList(channel.members))
        channel.messages.values.maxByOrNull { it["created_at"].asLong }?.let { add("last_message", it.deepCopy()) }
        // When each member last read the channel: 0 for a member who never has.
        add("read_receipt", JsonObject().apply { channel.members.forEach { addProperty(it, channel.readAt[it] ?: 0L) } })
        // The others' messages sent since the user last read the channel.
        val readAt = channel.readAt[userId] ?: 0L
        addProperty("unread_message_count", channel.messages.values.count {
            it["user"].asJsonObject["user_id"].asString != userId && it["created_at"].asLong > readAt
        })
    }

    /**
     * Up to prev_limit messages before message_ts and next_limit after it (the one at message_ts
     * too when include is true), oldest first unless reverse is true; with checking_has_next,
     * has_next tells whether newer ones are left after those.
     */
    private fun messages(channel: ChatServer.Channel, query: Map<String, String>): JsonObject {
        val ts = query["message_ts"]?.toLong() ?: Long.MAX_VALUE
        val include = query["include"] == "true"
        val all = channel.messages.values.sortedWith(compareBy({ it["created_at"].asLong }, { it["msg_id"].asLong }))
        val before = all.filter { it["created_at"].asLong < ts || include && it["created_at"].asLong == ts }
            .takeLast(query["prev_limit"]?.toInt() ?: 0)
        val newer = all.filter { it["created_at"].asLong > ts }
        val after = newer.take(query["next_limit"]?.toInt() ?: 0)
        val page = (before + after).let { if (query["reverse"] == "true") it.reversed() else it }
        if (query["checking_has_next"] == "true") chat.beforeNextPage?.also { chat.beforeNextPage = null }?.invoke()
        return JsonObject().apply {
            add("messages", JsonArray().apply { page.forEach { add(it.deepCopy()) } })
            if (query["checking_has_next"] == "true") addProperty("has_next", newer.size > after.size)
        }
    }

    /**
     * The channel's messages sent, edited or reacted to after the token's time, else change_ts, oldest first, and
     * those deleted since (deleted); next is the millisecond before this answer's, from which the following call goes
     * on (so a change within the answer's millisecond after it comes with the next one).
     */
    private fun messageChangelogs(channel: ChatServer.Channel, query: Map<String, String>): JsonObject {
        val since = (query["token"]?.takeIf { it.isNotEmpty() } ?: query["change_ts"])?.toLongOrNull() ?: 0L
        val now = System.currentTimeMillis() - 1
        val changedAt = { message: JsonObject -> (listOf(message["created_at"].asLong, message["updated_at"].asLong) +
            (message.getAsJsonArray("reactions") ?: JsonArray()).map { it.asJsonObject["updated_at"].asLong }).max() }
        val changed = channel.messages.values.filter { changedAt(it) > since }.sortedBy(changedAt)
        return JsonObject().apply {
            add("updated", JsonArray().apply { changed.forEach { add(it.deepCopy()) } })
            add("deleted", JsonArray().apply {
                channel.deletedAt.filter { it.value > since }.forEach { (id, at) ->
                    add(JsonObject().apply { addProperty("message_id", id); addProperty("deleted_at", at) })
                }
            })
            addProperty("has_more", false)
            addProperty("next", now.toString())
        }
    }

    /**
     * The channel's polls changed (`updated_at`) after the token's or change_ts's time; the next token is the millisecond
     * before this answer's, so a poll changed within that millisecond after the answer comes with the next one.
     */
    private fun pollChangelogs(channel: ChatServer.Channel, query: Map<String, String>): JsonObject {
        val since = (query["token"]?.takeIf { it.isNotEmpty() } ?: query["change_ts"])?.toLongOrNull() ?: 0L
        val now = System.currentTimeMillis() - 1
        val changed = channel.messages.values.mapNotNull { it["poll"]?.asJsonObject }.filter { it["updated_at"].asLong > since }
        return JsonObject().apply {
            add("updated", JsonArray().apply { changed.forEach { add(it.deepCopy()) } })
            add("deleted", JsonArray())
            addProperty("has_more", false)
            addProperty("next", now.toString())
        }
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { "=" in it }
        .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
}
