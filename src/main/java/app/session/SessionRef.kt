package app.session

/**
 * Lets the session key manager reference the request queue.
 */
internal class SessionRef(val session: ChatSession)
