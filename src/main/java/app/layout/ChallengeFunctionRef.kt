package app.layout

/**
 * Not in the first commit; written from its caller (`app.channel.results.MessageResultHandler`'s kind 1,
 * which binds its [value] into a form): only that member.
 */
interface ChallengeFunctionRef {
    val value: Any?
}
