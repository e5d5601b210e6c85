package actions

/** An action the user takes on a flow. */
sealed class UserAction {

    /** Takes the flow up again with its session's payload. */
    class Resume(val payload: Any?) : UserAction()
}
