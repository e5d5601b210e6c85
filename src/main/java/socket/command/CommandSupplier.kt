/*
 * Declares a single-method source of a ReceiveCommand that may fail with ApiException.
 */
package socket.command

import exception.ApiException

interface CommandSupplier {
    @Throws(ApiException::class)
    fun supply(): ReceiveCommand
}
