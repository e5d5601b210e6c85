package app.ui.wrappers

/**
 * What a screen's events go to, written from the actions that send them (app.ui.components'
 * ActionRunner, ActionRunnerAdapter); nothing in the first commit implements it.
 */
fun interface ScreenController {
    fun handle(event: Event)

    sealed class Event {
        object Trigger : Event()

        object Close : Event()
    }
}
