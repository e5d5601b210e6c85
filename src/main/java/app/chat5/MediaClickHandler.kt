/*
 * Turns a media click into a download: each call launches a new coroutine in the given scope that
 * runs a DownloadMediaCoroutine for the clicked media, so invoke returns without waiting.
 */
package app.chat5

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.media.MediaInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MediaClickHandler(
    val scope: CoroutineScope,
    val stateHolder: ChannelStateHolder,
    val mediaState: SnackbarHostState,
    val fileName: String,
    val context: Context,
) : Function1<MediaInfo, Unit> {
    override fun invoke(mediaInfo: MediaInfo) {
        scope.launch { DownloadMediaCoroutine(stateHolder, mediaState, fileName, mediaInfo, context).run() }
    }
}
