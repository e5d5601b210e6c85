package actions

/** Takes the user's actions on a flow. */
fun interface ActionDispatcher {
    fun dispatch(action: UserAction)
}
