/*
 * Provides, as a function value, the message for a repeated initialization attempt.
 */
package sdk.init.messages

internal object AlreadyInitializedMessage : (() -> String) {
    override fun invoke(): String {
        return "The Datadog library has already been initialized."
    }
}
