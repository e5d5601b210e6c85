package app.ui.wrappers

/**
 * What a screen's events go to, sent by its actions (app.ui.components'
 * ActionRunner, ActionRunnerAdapter); nothing implements it.
 */
fun interface ScreenController {
    fun handle(event: Event)

    sealed class Event {
        object Trigger : Event()

        object Close : Event()
    }
}
