// Stand-in: OkHttp's utility under a short name, for the one member the chat SDK calls: closing a
// socket and ignoring a failure to.
package httputil

import java.net.Socket

object Util {
    @JvmStatic
    fun closeQuietly(socket: Socket) {
        try {
            socket.close()
        } catch (e: Exception) {
        }
    }
}
