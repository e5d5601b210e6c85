// Stand-in for the chat vendor's user message create params (com.sendbird.android.params), which
// no registry here serves: the text of a message and what the base params carry.
package com.sendbird.android.params

class UserMessageCreateParams(var message: String = "") : BaseMessageCreateParams() {
    var translationTargetLanguages: List<String>? = null
    var pollId: Long? = null

    fun copy(): UserMessageCreateParams = copyBaseTo(UserMessageCreateParams(message)).also {
        it.translationTargetLanguages = translationTargetLanguages
        it.pollId = pollId
    }
}
