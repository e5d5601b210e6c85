package app.session2

/** Why the chat connection logs its user out. */
enum class LogoutReason {
    NORMAL,
    EXTERNAL_DISCONNECT,
    LOGI_EXCEPTION,
    RECONNECTION_FAILED,
    SESSION_TOKEN_REVOKED,
    WEB_SOCKET_NOT_CONNECTED,
}
