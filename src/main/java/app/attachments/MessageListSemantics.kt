/*
 * Receiver block that passes itself and "MESSAGE_LIST" to S0.y_2.e.
 */
package app.attachments

val MessageListSemantics: S0.C_2.() -> Unit = {
    S0.y_2.e(this, "MESSAGE_LIST")
}
