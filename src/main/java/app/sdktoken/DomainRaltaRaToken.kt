/*
 * Holds a token string and its expiry timestamp, both nullable, with value equality over both
 * fields.
 */
package app.sdktoken

class DomainRaltaRaToken(
    val token: String?,
    val expirationTimestamp: Long?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DomainRaltaRaToken) {
            return false
        }

        val other = other as DomainRaltaRaToken

        if (token != other.token) {
            return false
        }

        if (expirationTimestamp != other.expirationTimestamp) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Token hash times 31 plus expiry hash, with null counted as 0; both null gives 0.
        return (token?.hashCode() ?: 0) * 31 + (expirationTimestamp?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "DomainRaltaRaTokenModel(token=${token}, expirationTimestamp=${expirationTimestamp})"
    }
}
