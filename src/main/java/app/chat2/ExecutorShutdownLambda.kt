/*
 * Function with no arguments that stops the SDK's basic annotation collector and returns Unit.
 */
package app.chat2

internal object ExecutorShutdownLambda : () -> Any? {
    override fun invoke(): Any? {
        SendbirdSdk.stopBasicAnnotationCollector()
        return Unit
    }
}
