package app.media

/**
 * A chat message's media file as a click on it hands it to the download ([app.chat5.MediaClickHandler],
 * [app.chat5.DownloadMediaCoroutine]): its file name, address and MIME type. Written from those callers.
 */
data class MediaInfo(val name: String, val url: String, val type: String)
