package app.layout

/**
 * Used by `app.channel.results.MessageResultHandler`'s kind 1,
 * which binds its [value] into a form: only that member.
 */
interface ChallengeFunctionRef {
    val value: Any?
}
