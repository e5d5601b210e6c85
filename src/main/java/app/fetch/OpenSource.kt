/*
 * Wraps an okio file path as a Source whose buffered stream is opened lazily and reused until
 * close. One lock guards both the closed flag and the stream, so request, open and close run one
 * at a time. After close, request and open throw IllegalStateException.
 */
package app.fetch

import java.io.IOException
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

internal class OpenSource(val req : Path, override val origin : FileSystem, val name : String?, val resource : AutoCloseable?, override val metadata : Source.Metadata?) : Source {

    private var stm : BufferedSource? = null
    private var closed = false

    private val lock = Object()

    override val request : Path
        get() = synchronized(lock) {
            if(closed)
                throw IllegalStateException("closed")

            req
        }

    @Throws(IOException::class)
    override fun open(): BufferedSource = synchronized(lock) {
        if(closed)
            throw IllegalStateException("closed")

        // Repeated calls return the same stream rather than reopening the file.
        stm = stm ?: origin.source(req).buffer()
        stm!!
    }

    override fun close()  = synchronized(lock) {
        closed = true
        stm?.closeQuietly()
        resource?.closeQuietly()
        Unit
    }
}
