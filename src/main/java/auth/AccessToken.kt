package auth

/**
 * An access token with the time it was issued and how long it lasts, both in seconds.
 */
class AccessToken(
    @JvmField val accessToken: String?,
    @JvmField val issuedAt: Long,
    @JvmField val expiresIn: Long,
)
