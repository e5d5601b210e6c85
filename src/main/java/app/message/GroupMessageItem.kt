/*
 * An AbstractMessageItem over a BaseMessage, typed as a GroupMessage.
 */
package app.message

import chat.message.BaseMessage

class GroupMessageItem(message: BaseMessage, index: Int, revision: Int) :
    AbstractMessageItem(message, index, revision), GroupMessage
