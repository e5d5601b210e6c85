/*
 * Wraps a click callback in a value class, and @JvmExposeBoxed makes a boxed form reachable from
 * Java.
 */
package mapmodels

@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed
@JvmInline
value class MapMarkerOnClickListener(val onClick: () -> Unit)
