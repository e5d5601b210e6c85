/*
 * Runs one media download: posts DownloadState.Started to the state holder, calls showSuccess on
 * the snackbar host, then starts the download with a DownloadResultCallback that reports the
 * outcome to the same holder.
 */
package app.chat5

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.attachments.showSuccess
import app.download.ReceiverHolder
import app.media.MediaInfo

// suspend body of a media download
class DownloadMediaCoroutine(
    val stateHolder: ChannelStateHolder,
    val mediaState: SnackbarHostState,
    val fileName: String,
    val mediaInfo: MediaInfo,
    val context: Context,
) {
    suspend fun run() {
        stateHolder.onEvent(DownloadState.Started)
        // The snackbar gets the constructor's fileName, while the download itself is named by
        // mediaInfo.name.
        mediaState.showSuccess(fileName)
        val callback = DownloadResultCallback(stateHolder)
        ReceiverHolder.startDownload(context = context, url = mediaInfo.url, fileType = mediaInfo.type, fileName = mediaInfo.name, onResult = callback)
    }
}
