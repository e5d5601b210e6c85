package app.dialog

/**
 * Used by its caller (`app.channel.results.UserResultHandler`'s kind 1,
 * which pushes an item's value into it): only that member.
 */
interface DialogContents {
    fun update(value: Any?)
}
