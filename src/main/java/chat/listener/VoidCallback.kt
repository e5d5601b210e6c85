/*
 * Signals completion with no result and no error argument.
 */
package chat.listener

interface VoidCallback {
    fun onDone()
}
