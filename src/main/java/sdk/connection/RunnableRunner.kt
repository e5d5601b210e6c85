/*
 * Runs a Runnable synchronously on the calling thread. The constructor is private, so the shared
 * instance is the only one.
 */
package sdk.connection

class RunnableRunner private constructor() : (Runnable) -> Unit {

    override fun invoke(runnable: Runnable) {
        runnable.run()
    }

    companion object {
        val instance = RunnableRunner()
    }
}
