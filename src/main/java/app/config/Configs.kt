package app.config

/**
 * The chat UI kit's settings the message rows read (read by `app.chat5.MessageBubbles`): the
 * channel screen's configuration, link previews and reactions on unless the app turns them off.
 */
object Configs {
    private val channelConfig = ChannelConfig()

    @JvmStatic
    fun getChannelConfig(): ChannelConfig = channelConfig

    class ChannelConfig(var enableOgTag: Boolean = true, var enableReactions: Boolean = true) {
        fun isReactionEnabled(): Boolean = enableReactions
    }
}
