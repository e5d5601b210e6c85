/*
 * A RefreshResult that carries the ApiException for a revoked refresh; equality and hashing
 * compare only that error, and toString labels it SessionRevoked.
 */
package app.session3

import exception.ApiException

internal class RevokedResult(val error: ApiException) : RefreshResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RevokedResult) return false

        if (this.error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "SessionRevoked(error=$error)"
    }
}
