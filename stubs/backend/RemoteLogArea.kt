// Part of the backend replacement (see Backend.kt): the remote logging service's intake, which
// the remote logging SDK's stand-in uploads its log batches to; batches are kept in order.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class RemoteLogArea : Area() {
    val batches = mutableListOf<List<JsonObject>>()

    /** When set, the intake answers this status instead of taking batches. */
    var refuseWith: Int? = null

    init {
        post("/v1/public/remote-logs", public = true) { call ->
            refuseWith?.let { return@post Reply.error(it, "REFUSED", "Intake refused the batch") }
            val items = call.body as? JsonArray ?: throw Reply.Failure(Reply.error(400, "BAD_REQUEST", "Expected a JSON array"))
            batches += items.map { it.asJsonObject }
            Reply.noContent()
        }
    }

    fun records(): List<JsonObject> = synchronized(backend) { batches.flatten() }
}
