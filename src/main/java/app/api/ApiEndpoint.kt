package app.api

/**
 * The chat API's paths that requests fill in with String.format: each `%s` is a path part, in the
 * order the constant's name gives them.
 */
enum class ApiEndpoint(private val path: String) {
    /** A user's push token: the user, the token's type, the token. */
    USERS_USERID_PUSH_UPDATE("/v3/users/%s/push/%s/%s");

    fun publicUrl(): String = path
}
