/*
 * A concrete AbstractMessageItem over a BaseMessage that adds no behavior.
 */
package app.message

import chat.message.BaseMessage

class BasicMessageItem(message: BaseMessage, index: Int, revision: Int) :
    AbstractMessageItem(message, index, revision)
