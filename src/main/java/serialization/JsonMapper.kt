package serialization

import app.network.NetworkJson

/** Reads and writes stored records as JSON text through [NetworkJson]'s Gson. */
internal object JsonMapper {
    fun <T> fromJson(type: Class<T>, json: String): T = NetworkJson.gson.fromJson(json, type)

    fun toJson(value: Any): String = NetworkJson.gson.toJson(value)
}
