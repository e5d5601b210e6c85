/*
 * Typed reads of Gson elements and JSON request-body building, plus an elliptic-curve point check,
 * in one object that Gson can also use as an ObjectConstructor yielding an empty LinkedTreeMap.
 * Each getX turns a failed Gson conversion into null after a debug log, and JsonUtils builds its
 * keyed reads on these. toRequestBody logs the body, serializes it with the shared GsonHolder.gson
 * and tags it with RawRequestBody's JSON content type.
 */
package app.async

import app.logging3.Logger2
import socket.client.GsonHolder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.math.BigInteger
import java.security.spec.ECFieldFp
import java.security.spec.ECParameterSpec

object JsonBodyBuilder : ObjectConstructor<Any> {

    fun isPointOnCurve(x: BigInteger, y: BigInteger, spec: ECParameterSpec): Boolean {
        val curve = spec.curve
        val a = curve.a
        val b = curve.b
        // The field must be a prime field, since any other field type makes this cast throw; the
        // test is y^2 = x^3 + ax + b mod p.
        val p = (curve.field as ECFieldFp).p
        return y.pow(2).mod(p) == (x.pow(3) + a * x + b).mod(p)
    }

    fun JsonElement.getInteger(): Int? = try {
        // Gson truncates numbers and parses strings here, so 1.9 gives 1, "12" gives 12, and "abc"
        // throws and yields null.
        asInt
    } catch (error: Exception) {
        Logger2.debugFormatted("Expected [${Int::class}] value in $this.")
        null
    }

    fun JsonElement.getJsonArray(): JsonArray? = try {
        asJsonArray
    } catch (error: Exception) {
        Logger2.debugFormatted("Expected [${JsonArray::class}] value in $this.")
        null
    }

    fun JsonElement.getJsonObject(): JsonObject? = try {
        asJsonObject
    } catch (error: Exception) {
        Logger2.debugFormatted("Expected [${JsonObject::class}] value in $this.")
        null
    }

    fun JsonElement.getLong(): Long? = try {
        asLong
    } catch (error: Exception) {
        Logger2.debugFormatted("Expected [${Long::class}] value in $this.")
        null
    }

    fun build(json: JsonElement): RequestBody = json.toRequestBody()

    /** [json] when it carries a channel's message offset (ts_message_offset or message_purge_offset), else null. */
    fun getMessageOffsetObject(json: JsonObject): JsonObject? =
        json.takeIf { it.has("ts_message_offset") || it.has("message_purge_offset") }

    fun JsonElement.toRequestBody(): RequestBody {
        Logger2.debugFormatted("Request body: $this")
        return GsonHolder.gson.toJson(this).toRequestBody(RawRequestBody.jsonContentType())
    }

    fun JsonElement.getString(): String? = try {
        asString
    } catch (error: Exception) {
        Logger2.debugFormatted("Expected [${String::class}] value in $this.")
        null
    }

    override fun construct(): Any = LinkedTreeMap<Any, Any>()
}
