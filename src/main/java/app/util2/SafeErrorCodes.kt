/*
 * Fixed set of four numeric error codes kept as a lookup set.
 */
package app.util2

internal object SafeErrorCodes {
    val knownErrorCodes = setOf(
        900020,
        900500,
        400108,
        400201
    )

}
