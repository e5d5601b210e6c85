package textutil

/** A StringBuilder that starts with [parts], for a message that goes on being appended to. */
object BuilderUtils {
    @JvmStatic
    fun builderOf(vararg parts: String?): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }

    /** [builder]'s message with [value] and then [suffix] appended. */
    @JvmStatic
    fun appendAndBuild(value: Int, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()
}
