/*
 * Open channel on top of BaseChannel. Construction and updateFromJson read participant_count,
 * operators and custom_type, and toJson writes them back. operatorFilter reports whether the
 * current user is among the operators. The private operator list is replaced only inside blocks
 * locked on the channel, and it is read only through a copy taken under the same lock.
 * OpenChannelUtils sends a command for the channel url and blocks until the response handler
 * releases a latch, then rethrows any stored ApiException. The companion holds a shared static map
 * from url to channel.
 */
package app.channel.group

import net.zalvilix.ResponseCallback
import socket.command.ReceiveCommand
import app.async.JsonBodyBuilder.getJsonObject
import app.async.CsvUtils
import app.async.JsonBodyBuilder
import app.async.JsonUtils
import app.data.ChannelManager
import app.chat.send.ChannelResponseRouter
import app.chat.send.GroupMessageService
import chat.send.ChannelUrlCommand
import com.google.gson.JsonObject
import com.sendbird.android.user.User
import exception.ApiException
import kotlin.jvm.internal.Ref
import sdk.connection.SendbirdContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch

class OpenChannel(
    context: SendbirdContext,
    messageManager: GroupMessageService,
    obj: JsonObject,
    channelManager: ChannelManager
) :
    BaseChannel(context, messageManager, obj, channelManager) {
    /**
     * Keeps its old value when participant_count is missing from an update.
     */
    var participantCount = 0
    val operators: List<User>
        get() = synchronized(this) {
            // Copy of the operator list taken under the channel lock
            operatorList.toList()
        }
    var customType: String? = null
    /**
     * Read only through operators. updateFromJson and updateOperators replace it, both under the
     * channel lock.
     */
    private var operatorList: ArrayList<User> = ArrayList()

    /**
     * Property initializers and init blocks run in declaration order, so operatorList must stay
     * declared above this block for updateFromJson to fill it.
     */
    init {
        updateFromJson(obj, true)
    }

    /**
     * NONE when there is no current user or it has no userId. Otherwise OPERATOR only if that
     * userId appears in a copy of the operator list.
     */
    override val operatorFilter: OperatorFilter
        get() {
            val user = context.currentUser
            if (user != null) {
                val targetId = user.userId
                if (targetId != null) {
                    for (item in operators) {
                        if (item.userId == targetId) {
                            return OperatorFilter.OPERATOR
                        }
                    }
                    return OperatorFilter.NONE
                }
            }
            return OperatorFilter.NONE
        }

    override fun describe(): String {
        val sb = StringBuilder()
        sb.append(super.describe())
            .append("\n")
            .append("OpenChannel{")
            .append("participantCount=")
            .append(participantCount)
            .append(", operators=")
            .append(operators)
            .append(", customType='")
            .append(customType)
            .append("'}")

        var description: String = sb.toString()

        return description
    }

    /**
     * Calls the base serializer first, then adds the open-channel type, participant count and
     * custom type. The operators go in as a JSON array built through CsvUtils.
     */
    override fun toJson(obj: JsonObject): JsonObject {
        super.toJson(obj)
        obj.addProperty("channel_type", ChannelType.OPEN.value)
        obj.addProperty("participant_count", participantCount)
        JsonUtils.addValue(obj, "custom_type", customType)
        val operators =
            this.operators.map { it: User -> it.toJson() }
        val `object` = CsvUtils.run { operators.toJsonArray() }
        obj.add("operators", `object`)
        return obj
    }

    /**
     * Applies the base update outside the channel lock, then the open-channel fields under it. A
     * missing participant_count or custom_type keeps its old value.
     */
    override fun updateFromJson(obj: JsonObject, isFromCache: Boolean) {
        super.updateFromJson(obj, isFromCache)
        synchronized(this) {
            JsonUtils.getInt(obj, "participant_count")?.let {
                this.participantCount = it
            }
            // A missing operators array leaves the list untouched. A present one, even an empty
            // one, replaces it, skipping elements that getJsonObject maps to null.
            JsonUtils.getJsonArray(obj, "operators")
                ?.mapNotNull { it.getJsonObject() }
                ?.map { User(context, it) }
                ?.also {
                    operatorList.apply {
                        clear()
                        addAll(it)
                    }
                }
            JsonUtils.getString(obj, "custom_type")?.let {
                customType = it
            }
        }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(super.toString())
            .append("\n")
            .append("OpenChannel{")
            .append("participantCount=")
            .append(participantCount)
            .append(", operators=")
            .append(operators)
            .append(", customType='")
            .append(customType)
            .append("'}")
        var description: String = sb.toString()

        return description
    }

    /**
     * When the base class rejects the update, returns false and leaves the list unchanged;
     * otherwise replaces the list with the given operators.
     */
    @Synchronized
    override fun updateOperators(operators: List<User>, updatedAt: Long): Boolean {
        val op: Boolean = super.updateOperators(operators, updatedAt)
        if (!op) return false
        operatorList.clear()
        operatorList.addAll(operators)
        return true
    }

    object OpenChannelUtils {
        /**
         * Sends a command for the channel's url over the socket and blocks until
         * the response handler releases the latch.
         *
         * @param channel the channel to send the command for
         * @throws ApiException the error recorded by the response handler
         */
        @Throws(Exception::class)
        fun connectAndWait(channel: OpenChannel) {
            // The response handler releases this single-count latch, and the ref carries any
            // ApiException back to this thread.
            val latch = CountDownLatch(1)
            val exceptionRef: Ref.ObjectRef<ApiException?> = Ref.ObjectRef<ApiException?>()
            val resultHandler = ExceptionLatchCallback(exceptionRef, latch)

            // The response handler stores any error and counts down the latch
            channel.context.requestQueue.sendCommand(
                false,
                ChannelUrlCommand(channel.url),
                (ChannelResponseRouter(2, channel, resultHandler) as ResponseCallback<ReceiveCommand>)
            )
            // Waits with no timeout, so the calling thread stays blocked until the handler counts
            // down; an interrupt throws InterruptedException.
            latch.await()
            if (exceptionRef.element != null) {
                throw (exceptionRef.element)!!
            }
        }

        /**
         * Removes an open channel from cache.
         *
         * @param channelUrl the url of an open channel
         */
        fun removeFromCache(channelUrl: String) {
            // Locks the map's monitor on top of its own concurrency, so a removal waits for any
            // other block holding that monitor.
            synchronized(openChannelCache) {
                openChannelCache.remove(channelUrl)
            }
        }
    }

    companion object {
        /**
         * Shared static map from channel url to OpenChannel; removeFromCache drops an entry.
         */
        @JvmField
        val openChannelCache: ConcurrentHashMap<String, OpenChannel> = ConcurrentHashMap()
    }
}
