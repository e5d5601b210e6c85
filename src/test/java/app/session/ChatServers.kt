package app.session

import app.chat.delegate.SendbirdDelegate
import app.chat2.SendbirdSdk
import app.session2.LogoutReason
import chatserver.ChatApi
import chatserver.ChatServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The chat server replacement and its API, which the chat SDK's hosts point at while a test runs. */
class ChatServers {
    val chat = ChatServer().start()
    val api = ChatApi(chat).start()

    fun pointHosts() {
        System.setProperty(ChatSession.WS_HOST_PROPERTY, chat.wsUrl)
        System.setProperty(ChatSession.API_HOST_PROPERTY, api.url)
    }

    /**
     * Logs the chat session of the app's chat set-up out now: left connected to the stopped server, it would
     * log out later and clear the chat SDK's preferences, which by then are the next test's.
     */
    fun logOut(delegate: SendbirdDelegate) {
        (delegate.channelManager?.context?.requestQueue as? ChatSession)?.let { session ->
            val done = CountDownLatch(1)
            session.disconnect(LogoutReason.NORMAL) { done.countDown() }
            done.await(10, TimeUnit.SECONDS)
        }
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
