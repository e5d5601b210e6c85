// Part of the backend replacement (see Backend.kt): an area of the API with its routes and its
// in-memory state, the call as a route sees it, and the reply it gives.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.Headers
import okhttp3.HttpUrl
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

abstract class Area {
    lateinit var backend: Backend
    val routes = mutableListOf<Route>()

    protected fun get(pattern: String, public: Boolean = false, action: (Call) -> Reply) = route("GET", pattern, public, action)
    protected fun post(pattern: String, public: Boolean = false, action: (Call) -> Reply) = route("POST", pattern, public, action)
    protected fun put(pattern: String, public: Boolean = false, action: (Call) -> Reply) = route("PUT", pattern, public, action)
    protected fun delete(pattern: String, public: Boolean = false, action: (Call) -> Reply) = route("DELETE", pattern, public, action)

    private fun route(method: String, pattern: String, public: Boolean, action: (Call) -> Reply) {
        routes += Route(method, pattern.trimStart('/').split('/'), public, action)
    }

    protected fun newId(prefix: String): String = prefix + "-" + sequence.incrementAndGet()

    companion object {
        private val sequence = AtomicLong(1000)
        fun randomToken(): String = UUID.randomUUID().toString().replace("-", "")
    }
}

class Route(val method: String, private val parts: List<String>, val public: Boolean, val action: (Call) -> Reply) {
    /** The path parameters when [path] fits this route, else null. */
    fun match(method: String, path: String): Map<String, String>? {
        if (method != this.method) return null
        val given = path.trimStart('/').split('/')
        if (given.size != parts.size) return null
        val params = HashMap<String, String>()
        for (i in parts.indices) {
            val p = parts[i]
            if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = given[i]
            else if (p != given[i]) return null
        }
        return params
    }
}

class Call(
    val backend: Backend,
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val url: HttpUrl,
    val headers: Headers,
    val body: JsonElement?,
    val text: String,
) {
    /** The signed-in user that the bearer token names, or null when it is missing or expired. */
    val userId: String? by lazy {
        headers["Authorization"]?.removePrefix("Bearer ")?.trim()?.let { backend.area<AuthArea>().userFor(it) }
    }

    fun user(): String = userId ?: throw Reply.Failure(Reply.error(401, "UNAUTHORISED", "Not signed in"))
    fun param(name: String): String = params[name] ?: throw Reply.Failure(Reply.error(400, "BAD_REQUEST", "Missing $name"))
    fun query(name: String): String? = url.queryParameter(name)
    fun queries(name: String): List<String> = url.queryParameterValues(name).filterNotNull()
    fun json(): JsonObject = body as? JsonObject ?: throw Reply.Failure(Reply.error(400, "BAD_REQUEST", "Expected a JSON object"))

    /** Form fields of an application/x-www-form-urlencoded body. */
    fun form(): Map<String, String> = text.split('&').filter { it.contains('=') }.associate {
        val (k, v) = it.split('=', limit = 2)
        java.net.URLDecoder.decode(k, "UTF-8") to java.net.URLDecoder.decode(v, "UTF-8")
    }
}

class Reply(val code: Int, val body: JsonElement?, val headers: Map<String, String> = emptyMap()) {
    class Failure(val reply: Reply) : RuntimeException()

    companion object {
        val gson = Gson()
        fun ok(body: JsonElement?, headers: Map<String, String> = emptyMap()) = Reply(200, body, headers)
        fun created(body: JsonElement?) = Reply(201, body)
        fun noContent() = Reply(204, null)

        /**
         * An error in the shape the app's BelroNexApiErrorResponse reads; [displayMessage] is the text
         * the app shows the passenger as it is (it has no title of its own: the code is not one).
         */
        fun error(code: Int, errorCode: String, message: String, displayMessage: String? = null) = Reply(code, JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("code", errorCode)
            addProperty("message", message)
            addProperty("httpStatusCode", code)
            if (displayMessage != null) addProperty("displayMessage", displayMessage)
        })

        fun notFound(what: String): Nothing = throw Failure(error(404, "NOT_FOUND", "$what not found"))
        fun conflict(message: String): Nothing = throw Failure(error(409, "CONFLICT", message, message))
        fun bad(message: String): Nothing = throw Failure(error(400, "BAD_REQUEST", message, message))
    }
}

fun jsonOf(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply { pairs.forEach { (k, v) -> add(k, v.toJson()) } }

fun Any?.toJson(): JsonElement = when (this) {
    null -> JsonNull.INSTANCE
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Collection<*> -> JsonArray().also { a -> forEach { a.add(it.toJson()) } }
    is Map<*, *> -> JsonObject().also { o -> forEach { (k, v) -> o.add(k.toString(), v.toJson()) } }
    else -> Reply.gson.toJsonTree(this)
}

fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

/** Copies every field of [from] over this object, as a PUT or PATCH of a resource does. */
fun JsonObject.merge(from: JsonObject): JsonObject = apply { from.entrySet().forEach { (k, v) -> add(k, v) } }

fun JsonObject.copy(): JsonObject = deepCopy()
