/*
 * Zero-argument action that calls o(false) on the held sheetState.
 */
package app.chat5

import kotlin.jvm.internal.Lambda

class DismissOnCloseAction(
    val sheetState: r0.k
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        sheetState.o(false)
    }
}
