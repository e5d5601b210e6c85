package app.util2

/**
 * What [CallableTask]'s kind 1 resets. Written from that call, with the one member it calls;
 * nothing implements it yet.
 */
interface FormController {
    fun reset()
}
