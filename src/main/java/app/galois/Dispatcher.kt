package app.galois

/**
 * What the channel settings and members screens' repositories make for themselves beside the chat
 * repository and the SDK; no line reads it, so it holds nothing.
 */
class Dispatcher
