package app.di.modules

import kotlin.math.sign

/**
 * When a cause is given, a failure in close is attached to it as suppressed so the original error
 * is not hidden.
 */
internal inline fun AutoCloseable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
/**
 * Each Long packs a float in its upper 32 bits and uses its lower 32 bits as a set flag.
 */
internal fun compareFloatPair(lhs: Long, rhs: Long): Int {
    val lSet = lhs.toInt() != 0
    val rSet = rhs.toInt() != 0

    // a value whose lower half is non-zero sorts before one whose lower half is zero
    if (lSet != rSet) {
        return if (lSet) -1 else 1
    }

    // otherwise compare the floats stored in the upper halves
    val lDouble = Float.fromBits((lhs shr 32).toInt())
    val rDouble = Float.fromBits((rhs shr 32).toInt())
    // Returns -1, 0 or 1 from the sign of the difference; a NaN difference gives 0.
    return (lDouble - rDouble).sign.toInt()
}
