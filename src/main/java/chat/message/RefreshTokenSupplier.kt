/*
 * Returns the connection manager context's access token on every call.
 */
package chat.message

import sdk.connection.ConnectionManager

internal class RefreshTokenSupplier(val provider: ConnectionManager) : () -> Any? {

    override fun invoke(): Any? {
        return provider.context.accessToken
    }
}
