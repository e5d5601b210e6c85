package app.grouping

/**
 * A message's place in a run of messages one sender sent in the same minute (used by
 * `app.chat5.MessageBubbles`, which picks it from the neighbours and pads and shows the row's
 * slots by it).
 */
enum class MessageGroupPosition { Single, Head, Body, Tail }
