package app.session2

/** What a connection logs in with: the user's access token and the app's socket host. */
data class ConnectionConfig(val accessToken: String?, val wsHost: String)
