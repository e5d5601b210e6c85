package composables

/** A label as a string resource and its format arguments, none when [args] is null. */
class ErrorMessage(val resId: Int, val args: Array<Any>? = null)
