/*
 * Returns GroupChannelHandler's simple class name, the string "GroupChannelHandler".
 */
package app.collection

class HandlerNameProvider : Function0<String> {
    override fun invoke(): String {
        return GroupChannelHandler::class.java.simpleName
    }
}
