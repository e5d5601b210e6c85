/*
 * Holds one shared repository named InvalidModuleNotifier, exposed as a static field to Java.
 */
package app.booking.error

object InvalidModuleNotifierHolder {
    @JvmField
    val invalidModuleNotifier: MessageListRepository<InvalidModuleNotifier> = MessageListRepository<InvalidModuleNotifier>("InvalidModuleNotifier")
}
