package textutil

/** A StringBuilder that starts with [parts], for a message that goes on being appended to. */
object BuilderUtils {
    @JvmStatic
    fun builderOf(vararg parts: String?): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }
}
