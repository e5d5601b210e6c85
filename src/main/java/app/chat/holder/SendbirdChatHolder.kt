package app.chat.holder

import app.repository.DefaultSendbirdChatRepository

/** The app's one chat repository, which the chat screens' repositories share. */
internal object SendbirdChatHolder {
    val sendbirdChatRepository = DefaultSendbirdChatRepository()
}
