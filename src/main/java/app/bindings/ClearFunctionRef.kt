/*
 * Exposes BookingScreen.onCreate as a plain, non-suspending no-argument Function0 callback.
 */
package app.bindings

import app.navigation2.BookingScreen

class ClearFunctionRef(private val receiver: BookingScreen) : Function0<Unit> {
    override fun invoke() {
        receiver.onCreate()
    }
}
