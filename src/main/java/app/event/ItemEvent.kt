package app.event

/**
 * Not in the first commit; written from its caller (`app.channel.results.UserResultHandler`'s kind 1):
 * an event carrying one item's value.
 */
interface ItemEvent<T> {
    fun value(): T
}
