/*
 * Channel kinds, each with a wire value and a weight; Feed and ChatApi share weight 900.
 */
package channeltype

enum class ChannelType(val value: String, val weight: Int) {
  Chat("chat", 1000),
  Feed("feed", 900),
  ChatApi("chat_api", 900);

  companion object {
    /**
     * Matches the value ignoring case, so "CHAT" gives Chat; an unknown value gives null.
     */
    fun fromValue(value: String): ChannelType? = all.find { it.value.equals(value, ignoreCase = true) }

    val all: List<ChannelType> = values().toList()
  }
}
