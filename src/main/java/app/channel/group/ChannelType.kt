/*
 * Channel kinds with their wire strings. fromValue matches case-insensitively and falls back to
 * GROUP, so an unrecognised string yields a group channel.
 */
package app.channel.group

import app.util.StringMatchers

enum class ChannelType constructor(val value: String) {
    OPEN("open"),
    GROUP("group"),
    FEED("feed");

    companion object {
        fun fromValue(value: String): ChannelType {
            for (type in values()) {
                if (StringMatchers.equalsIgnoreCase(type.value, value, true)) {
                    return type
                }
            }

            return GROUP
        }
    }
}
