package app.session

import app.chat2.SendbirdSdk
import chatserver.ChatApi
import chatserver.ChatServer

/** The chat server replacement and its API, which the chat SDK's hosts point at while a test runs. */
class ChatServers {
    val chat = ChatServer().start()
    val api = ChatApi(chat).start()

    fun pointHosts() {
        System.setProperty(ChatSession.WS_HOST_PROPERTY, chat.wsUrl)
        System.setProperty(ChatSession.API_HOST_PROPERTY, api.url)
    }

    /** Clears the SDK's set-up and its hosts, and stops both servers. */
    fun stop() {
        SendbirdSdk.context = null
        SendbirdSdk.connectionManager = null
        stopServers()
    }

    /** Clears the hosts and stops both servers, leaving the SDK's set-up to the app's next chat set-up, which closes it. */
    fun stopServers() {
        System.clearProperty(ChatSession.WS_HOST_PROPERTY)
        System.clearProperty(ChatSession.API_HOST_PROPERTY)
        api.stop()
        chat.shutdown()
    }
}
