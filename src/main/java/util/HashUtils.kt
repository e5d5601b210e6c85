package util

/** Hash codes built from several values, the same for equal values in the same order. */
object HashUtils {
    @JvmStatic
    fun generateHashCode(vararg values: Any?): Int = values.contentHashCode()
}
