package app.util

/** A buffer of at most [capacity] items, which the connection manager makes (lazily) for the session. */
class BoundedBuffer(val capacity: Int)
