package app.chat5

import android.content.Context
import app.media.MediaInfo

// suspend body of a media download
class DownloadMediaCoroutine(
    val stateHolder: ChannelStateHolder,
    val mediaState: MediaState,
    val fileName: String,
    val mediaInfo: MediaInfo,
    val context: Context,
) {
    suspend fun run() {
        stateHolder.onEvent(DownloadState.Started)
        showSuccess(mediaState, fileName)
        val callback = DownloadResultCallback(stateHolder)
        // Uses mediaInfo.name rather than fileName; the result arrives later through
        // DownloadResultCallback.
        MediaDownloader.download(context = context, fileName = mediaInfo.name, url = mediaInfo.url, mimeType = mediaInfo.type, callback = callback)
    }
}
