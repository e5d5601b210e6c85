package app.popup

/**
 * Not in the first commit; written from its caller (`app.channel.results.MessageResultHandler`'s kind 1):
 * a form that data is bound into.
 */
interface FormState {
    fun bind(data: Any)
}
