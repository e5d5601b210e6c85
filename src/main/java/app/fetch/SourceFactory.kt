/*
 * Builds file-backed sources, and any cache snapshot given is closed along with the source.
 */
package app.fetch

import coil.disk.DiskCache as Cache
import okio.FileSystem
import okio.Path

object SourceFactory {

    fun open(request: Path,  origin : FileSystem, name : String? = null, snapshot : Cache.Snapshot? = null) : Source {
        return OpenSource(request, origin, name, snapshot, null)
    }

}
