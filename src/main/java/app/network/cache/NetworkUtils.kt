/*
 * Reads a Source fully into a new Buffer, then closes it.
 */
package app.network.cache

import app.fetch.Source
import okio.Buffer

suspend fun Source.readBuffer(): Buffer {
    this.use {
        return Buffer().apply { this@readBuffer.open().readAll(this@apply) }
    }
}
