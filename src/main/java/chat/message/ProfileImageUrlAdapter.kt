/*
 * Exposes an access-token supplier as a profile image URL provider, so resolve returns the current
 * token.
 */
package chat.message

import kotlin.jvm.internal.FunctionAdapter
import profile.ProfileImageUrlProvider

internal class ProfileImageUrlAdapter : ProfileImageUrlProvider, FunctionAdapter {
    private val accessTokenSupplier: AccessTokenSupplier

    constructor(accessTokenSupplier: AccessTokenSupplier) {
        this.accessTokenSupplier = accessTokenSupplier
    }

    override fun resolve(): String {
        // Throws if the supplier returns null or anything other than a String.
        return accessTokenSupplier.invoke() as String
    }


    override fun getFunctionDelegate(): Function<*> {
        return accessTokenSupplier
    }


    override fun equals(other: Any?): Boolean {
        return if (other is ProfileImageUrlProvider && other is FunctionAdapter) {
            // Equal only to adapters that wrap the same supplier instance, since the supplier
            // keeps reference equality.
            accessTokenSupplier == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return accessTokenSupplier.hashCode()
    }
}
