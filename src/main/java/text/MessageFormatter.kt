package text

/** Joins log message parts (null parts read as "null"). */
object MessageFormatter {
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")
}
