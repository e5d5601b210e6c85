/*
 * Adapts an already-open buffered stream into a Source that has no backing path, so request yields
 * null once the closed check passes. Closing marks the source closed and closes the stream under
 * the same lock that open and check use. After that, request and open throw IllegalStateException.
 */
package app.fetch

import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

internal class StreamSource(private val resource : BufferedSource?, override val origin : FileSystem, override val metadata : Source.Metadata) : Source {

    private var closed = false

    override val request : Path?
        get() {
            check()
            return null
        }

    private val lock = Any()

    private fun check() =
        synchronized(lock){
            if(closed)
                throw IllegalStateException("closed")
        }

    override fun close() {
        synchronized(lock){
            closed = true
            if(resource != null)
                resource.closeQuietly()

            Unit
        }
    }

    override fun open() : BufferedSource =
        synchronized(lock){
            if(closed)
                throw IllegalStateException("closed")

            //no file to fall back on: fails with a NullPointerException
            resource ?: origin.source((null as Path?)!!).buffer()
        }

}
