package app.fetch

import java.io.IOException
import okio.BufferedSource
import okio.FileSystem
import okio.Path

/**
 * implementations throw IllegalStateException from request and open once closed.
 */
interface Source : AutoCloseable {
    //backing file, if any
    val request : Path?
    val origin : FileSystem
    val metadata : Metadata?
    abstract class Metadata

    //buffered stream, closed together with this source
    @Throws(IOException::class)
    fun open(): BufferedSource

}
