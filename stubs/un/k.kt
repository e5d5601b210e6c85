package un

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import java.security.MessageDigest

/**
 * Stand-in: okio's `ByteString` under the short name `cache.disk.DiskCache` uses to name its
 * entries: `k.a_2.b(text)` is the text's UTF-8 bytes, `d(algorithm)` their digest, `f()` its hex.
 */
class k(private val bytes: ByteString) {
    fun d(algorithm: String): k = k(MessageDigest.getInstance(algorithm).digest(bytes.toByteArray()).toByteString())

    fun f(): String = bytes.hex()

    companion object a_2 {
        fun b(text: String): k = k(text.encodeUtf8())
    }
}
