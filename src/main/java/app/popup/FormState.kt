package app.popup

/**
 * Used by `app.channel.results.MessageResultHandler`'s kind 1:
 * a form that data is bound into.
 */
interface FormState {
    fun bind(data: Any)
}
