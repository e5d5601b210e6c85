package app.event

/**
 * Made by `app.channel.results.UserResultHandler`'s kind 1:
 * an event carrying one item's value.
 */
interface ItemEvent<T> {
    fun value(): T
}
