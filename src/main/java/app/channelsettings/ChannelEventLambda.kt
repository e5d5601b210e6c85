/*
 * Adapts a menu detail into a plain function that calls its onClick.
 */
package app.channelsettings

import app.attachments.DialogMenuDetail

object ChannelEventLambda : (DialogMenuDetail) -> Unit {

    override fun invoke(detail: DialogMenuDetail) {
        detail.onClick()
    }
}
