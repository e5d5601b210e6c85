package dispatch

import app.push2.AuthUser as SessionHandle
import app.session2.ConnectionContext
import exception.ApiException

/** Answers the callers waiting on a connection, once each, on the connection's callback thread. */
internal object MessageDispatcher {
    fun dispatch(
        handlers: MutableList<(SessionHandle?, ApiException?) -> Unit>,
        context: ConnectionContext,
        session: SessionHandle?,
        e: ApiException?,
    ) {
        val waiting = handlers.toList()
        handlers.clear()
        context.postAction { waiting.forEach { it(session, e) } }
    }
}
