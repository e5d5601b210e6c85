/*
 * Binds a sent message to onLongPress; ClickableAvatarRow uses it for long presses.
 */
package app.chat5

import app.message.SentMessage

class OnReactionLongPressAction(val onLongPress: (SentMessage) -> Unit, val reaction: SentMessage) :
    () -> Unit {
    override fun invoke() {
        onLongPress(reaction)
    }
}
