package app.ui.components2

class PassengerTextFieldDelayedAction(
    private val requester: J.b_2
) : suspend (Gm.I_2) -> Unit {
    // Waits 200 ms before issuing the request.
    override suspend fun invoke(p1: Gm.I_2) {
        // The delay lets the layout settle before the request runs.
        Gm.T_2.a(200L)
        requester.a(null)
    }
}
