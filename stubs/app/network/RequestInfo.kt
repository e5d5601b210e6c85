package app.network

/**
 * Stand-in: the remote-logging SDK's context that its request factory (`app.request.RequestLogger`)
 * is handed with each batch it turns into a request. No line of the app reads a member of
 * it, so it holds none.
 */
class RequestInfo
