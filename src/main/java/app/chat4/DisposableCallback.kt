/*
 * Adapts a plain function to Q_2 by running it from a().
 */
package app.chat4

import Z.Q_2

class DisposableCallback(
        val onDispose: () -> Unit
) : Q_2 {
    override fun a() {
        onDispose()
    }
}
