// Part of the backend replacement (see Backend.kt): favourites, the places a passenger saves.
// Each user has at most one home and one work favourite and a list of custom ones, up to a limit.
package backend

import com.google.gson.JsonObject

class FavouritesArea : Area() {
    /** Every favourite stored, by id; each carries its owner's userId. */
    val favourites = LinkedHashMap<String, JsonObject>()
    /** How many custom favourites a user may keep; one more is refused with the limit error. */
    var customLimit = 20
    /** The message the limit error gives the passenger, when set (the app then shows it). */
    var limitMessage: String? = null

    init {
        get("/v1/favourites") { call ->
            val mine = favourites.values.filter { it.str("userId") == call.user() }.map(::wire)
            Reply.ok(jsonOf(
                "home" to mine.firstOrNull { it.str("type") == "HOME" },
                "work" to mine.firstOrNull { it.str("type") == "WORK" },
                "customs" to mine.filter { it.str("type") == "CUSTOM" },
            ))
        }
        post("/v1/favourites") { call ->
            val user = call.user()
            val body = checked(call.json())
            val type = body.str("type")!!
            if (type == "CUSTOM") {
                if (favourites.values.count { it.str("userId") == user && it.str("type") == "CUSTOM" } >= customLimit) {
                    throw Reply.Failure(Reply.error(422, "FAVORITE-ADDRESS-SERVICE-05", "Favourite limit reached", limitMessage))
                }
            } else {
                // A new home or work takes the place of the one before.
                favourites.values.removeIf { it.str("userId") == user && it.str("type") == type }
            }
            val id = newId("favourite")
            favourites[id] = body.copy().apply { addProperty("id", id); addProperty("userId", user) }
            Reply.created(wire(favourites[id]!!))
        }
        put("/v1/favourites/{id}") { call ->
            val stored = mine(call)
            val body = checked(call.json())
            if (body.str("type") != stored.str("type")) Reply.bad("A favourite keeps its type")
            stored.merge(body)
            Reply.noContent()
        }
        delete("/v1/favourites/{id}") { call ->
            favourites.remove(mine(call).str("id"))
            Reply.noContent()
        }
    }

    private fun mine(call: Call): JsonObject =
        favourites[call.param("id")]?.takeIf { it.str("userId") == call.user() } ?: Reply.notFound("Favourite")

    private fun checked(body: JsonObject): JsonObject {
        if (body.str("type") !in setOf("HOME", "WORK", "CUSTOM")) Reply.bad("type must be HOME, WORK or CUSTOM")
        if (body.str("address").isNullOrBlank()) Reply.bad("address is required")
        return body
    }

    private fun wire(stored: JsonObject): JsonObject = stored.copy().apply { remove("userId") }
}
