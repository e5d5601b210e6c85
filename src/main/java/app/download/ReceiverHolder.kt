package app.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment

/**
 * Downloads a chat file with the system's download manager into the public Downloads folder and
 * tells the caller whether it completed. [receiver] is the last download's completion receiver,
 * which the chat screen unregisters when it leaves ([app.chat5.ContextReceiverDisposable]).
 * Written from its callers (the message menu's download, [app.chat5.DownloadMediaCoroutine]).
 */
object ReceiverHolder {
    var receiver: BroadcastReceiver? = null

    fun startDownload(context: Context, url: String, fileType: String, fileName: String, onResult: (Boolean) -> Unit) {
        val manager = context.getSystemService(DownloadManager::class.java)
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType(fileType)
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        val downloadId = manager.enqueue(request)
        val registeredContext = context
        val completion = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return
                registeredContext.unregisterReceiver(this)
                if (receiver === this) receiver = null
                val succeeded = manager.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
                    cursor.moveToFirst() &&
                        cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
                }
                onResult(succeeded)
            }
        }
        receiver = completion
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // The download manager is another app: from Android 13 its broadcast needs an exported receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(completion, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(completion, filter)
        }
    }
}
