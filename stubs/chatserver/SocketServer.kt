// Part of the chat server replacement (see ChatServer.kt): a WebSocket server on 127.0.0.1 (RFC
// 6455 handshake and text, ping and close frames), a thread per connection.
package chatserver

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket as NetSocket
import java.security.MessageDigest
import java.util.Base64
import kotlin.concurrent.thread

class SocketServer(private val listenerFor: (HttpUrl?) -> Listener) {
    interface Listener {
        fun onOpen(webSocket: Socket)
        fun onMessage(webSocket: Socket, text: String)
        fun onClosed(webSocket: Socket)
    }

    class Socket(private val socket: NetSocket) {
        private val out: OutputStream = socket.getOutputStream()

        @Synchronized
        fun frame(opcode: Int, payload: ByteArray) {
            if (socket.isClosed) return
            out.write(0x80 or opcode)
            when {
                payload.size < 126 -> out.write(payload.size)
                payload.size < 65536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xff) }
                else -> { out.write(127); for (i in 7 downTo 0) out.write(((payload.size.toLong() shr (8 * i)) and 0xff).toInt()) }
            }
            out.write(payload)
            out.flush()
        }

        fun send(text: String) = try { frame(1, text.toByteArray()); true } catch (e: Exception) { false }

        fun close(code: Int) {
            try { frame(8, byteArrayOf((code shr 8).toByte(), code.toByte())) } catch (_: Exception) {}
            socket.close()
        }
    }

    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    val port: Int get() = server.localPort

    fun start() {
        thread(isDaemon = true, name = "chat-server") {
            while (!server.isClosed) {
                val client = try { server.accept() } catch (e: Exception) { break }
                thread(isDaemon = true, name = "chat-socket") { serve(client) }
            }
        }
    }

    fun stop() = server.close()

    private fun serve(client: NetSocket) {
        val input = DataInputStream(client.getInputStream())
        val head = generateSequence { readLine(input) }.takeWhile { it.isNotEmpty() }.toList()
        val path = head.firstOrNull()?.split(" ")?.getOrNull(1) ?: "/"
        val key = head.firstOrNull { it.startsWith("Sec-WebSocket-Key:", ignoreCase = true) }?.substringAfter(":")?.trim()
        if (key == null) {
            client.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".toByteArray())
            client.close()
            return
        }
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
        )
        client.getOutputStream().write(
            "HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray()
        )
        val socket = Socket(client)
        val listener = listenerFor("http://127.0.0.1$path".toHttpUrlOrNull())
        listener.onOpen(socket)
        try {
            while (!client.isClosed) {
                val b0 = input.readUnsignedByte()
                val b1 = input.readUnsignedByte()
                var length = (b1 and 0x7f).toLong()
                if (length == 126L) length = input.readUnsignedShort().toLong()
                else if (length == 127L) length = input.readLong()
                val mask = ByteArray(4).also { if (b1 and 0x80 != 0) input.readFully(it) }
                val payload = ByteArray(length.toInt()).also { input.readFully(it) }
                if (b1 and 0x80 != 0) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
                // Only text, close and ping frames are acted on; binary, continuation and pong
                // frames are read and dropped, and the FIN bit in b0 is never looked at.
                when (b0 and 0x0f) {
                    1 -> listener.onMessage(socket, String(payload))
                    // Answers a close frame with code 1000 whatever code the peer sent, then
                    // leaves the loop, so the finally block closes the socket and calls onClosed.
                    8 -> { socket.close(1000); break }
                    9 -> socket.frame(10, payload)
                }
            }
        } catch (_: Exception) {
        } finally {
            client.close()
            listener.onClosed(socket)
        }
    }

    private fun readLine(input: DataInputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }
}
