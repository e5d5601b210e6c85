/*
 * Provides, as a function value, the message used when the SDK instance ID can't be created.
 */
package sdk.init.messages

internal object InstanceIdFailureMessage : (() -> String) {
    override fun invoke(): String {
        return "Cannot create SDK instance ID, stopping SDK initialization."
    }
}
