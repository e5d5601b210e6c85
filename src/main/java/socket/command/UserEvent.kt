/*
 * Reads a user event's JSON. The cat integer picks a NotificationCategory, falling back to
 * CATEGORY_NONE when it is unknown or missing, and data holds the optional data object. Friend
 * discoveries, blocker and blockee become SessionHandle objects only on first access; each is
 * empty or null when data or its field is absent. Two events are equal whenever their categories
 * match, whatever their JSON.
 */
package socket.command

import app.network.ApiClient
import app.push2.AuthUser as SessionHandle
import app.push2.NotificationCategory
import app.async.JsonUtils
import util.HashUtils
import com.google.gson.JsonObject

internal class UserEvent(private val context: ApiClient, val json: JsonObject) {
    val category: NotificationCategory
    val data: JsonObject?

    val friendDiscoveries: Lazy<List<SessionHandle>> = lazy {
        data?.let {
            JsonUtils.getArray(it, "friend_discoveries").map {
                json -> SessionHandle(context, json)
            }
        }.orEmpty()
    }

    val blocker: Lazy<SessionHandle?> = lazy {
        data?.let {
            JsonUtils.getObjectOrNull(it, "blocker")?.let {
                json -> SessionHandle(context, json)
            }
        }
    }

    val blockee: Lazy<SessionHandle?> = lazy {
        data?.let {
            JsonUtils.getObjectOrNull(it, "blockee")?.let {
                json -> SessionHandle(context, json)
            }
        }
    }

    init {
        val categoryInt = JsonUtils.getInt(json, "cat", 0)

        // Attempt to find a notification category from the category integer
        category =
            NotificationCategory.values().firstOrNull { it.category == categoryInt }
                ?: NotificationCategory.CATEGORY_NONE

        // The lazy properties above are declared before this block, but they read data only on
        // first access, which comes after init has set it.
        data = JsonUtils.getObjectOrNull(json, "data")
    }

    override fun equals(other: Any?): Boolean {
        return other is UserEvent && other.category == category
    }

    override fun hashCode(): Int {
        return HashUtils.generateHashCode(category)
    }

    override fun toString(): String {
        return "UserEvent{obj=$json, category=$category}"
    }


}
