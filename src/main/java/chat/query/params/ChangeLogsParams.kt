/*
 * Holds change-log request options: custom types, plus flags and filters that include empty and
 * frozen channels and leave out chat notifications, AI-agent and desk channels by default. Every
 * property except customTypes is a var, so a caller can change it after construction.
 */
package chat.query.params

import app.channel.group.DeskChannelFilter
import app.channel.group.MetaDataFilter

data class ChangeLogsParams(
    val customTypes: List<String?>? = null,
    var includeEmpty: Boolean = true,
    var includeFrozen: Boolean = true,
    var includeChatNotification: Boolean = false,
    var aiAgentChannelFilter: MetaDataFilter = MetaDataFilter.EXCLUDE,
    var deskChannelFilter: DeskChannelFilter = DeskChannelFilter.EXCLUDE,
) {

    /**
     * Overrides the data-class default text and prints all six constructor properties under the
     * label shown.
     */
    override fun toString(): String = (
            "GroupChannelChangeLogsParams(" +
                    "customTypes=" + customTypes +
                    ", includeEmpty=" + includeEmpty +
                    ", includeFrozen=" + includeFrozen +
                    ", includeChatNotification=" + includeChatNotification +
                    ", aiAgentChannelFilter=" + aiAgentChannelFilter +
                    ", deskChannelFilter=" + deskChannelFilter +
                    ")"
            )
}
