/*
 * Binds a sent message to onTap; ClickableAvatarRow uses it for taps.
 */
package app.chat5

import app.message.SentMessage

class OnReactionTapAction(val onTap: (SentMessage) -> Unit, val reaction: SentMessage) :
    () -> Unit {
    override fun invoke() {
        onTap(reaction)
    }
}
