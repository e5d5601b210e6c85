/*
 * A no-argument function that returns the connection manager context's current access token.
 */
package chat.message

import sdk.connection.ConnectionManager

internal class AccessTokenSupplier(val provider: ConnectionManager) : () -> Any? {

    override fun invoke(): Any? {
        return provider.context.accessToken
    }
}
