package app.channelsettings

import app.channel.group.GroupChannel.PushTriggerOption

class ToggleNotificationLambda(
    private val enabled: Boolean,
    private val callbacks: ChannelSettingsActions
) : (Boolean) -> Unit {
    /**
     * The incoming value is ignored, and the captured enabled flag alone picks the option.
     */
    override fun invoke(value: Boolean) {
        // Switches notifications off when they are on, otherwise on for all messages
        callbacks.setMyPushTriggerOption(
            if (enabled) PushTriggerOption.OFF else PushTriggerOption.ALL
        )
    }
}
