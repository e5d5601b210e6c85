// Stand-in for the remote logging SDK's upload worker: every interval it sends the batches that
// storage has closed, each as one JSON array, to the log intake (the backend replacement's
// remote-log path, under the app's base URL setting). A sent batch is deleted; one the intake
// refuses (a 4xx other than 408 and 429) is dropped; on no network, a timeout, 408, 429 or a 5xx
// it is kept and the worker tries again after the retry delay.
package logging

import app.upload.DataUploadConfiguration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import persistence.FileStorage
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class LogUploader(
    private val storage: FileStorage,
    private val config: DataUploadConfiguration,
    private val intakeUrl: () -> String?,
) {
    private val client = OkHttpClient.Builder().callTimeout(config.timeoutMillis, TimeUnit.MILLISECONDS).build()
    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "remote-logs-upload").apply { isDaemon = true } }

    fun start() = schedule(config.intervalMillis)

    private fun schedule(delayMs: Long) {
        executor.schedule({ schedule(runCatching { uploadDue() }.getOrDefault(config.retryDelayMillis)) }, delayMs, TimeUnit.MILLISECONDS)
    }

    /** Sends up to the configured number of closed batches; returns the delay before the next run. */
    @Synchronized
    fun uploadDue(): Long {
        val url = intakeUrl() ?: return config.intervalMillis
        for (file in storage.readableFiles().take(config.maxBatchesPerUploadJob)) {
            val body = storage.readItems(file).joinToString(",", "[", "]") { String(it) }
            val request = Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType())).build()
            val code = try {
                client.newCall(request).execute().use { it.code }
            } catch (e: IOException) {
                return config.retryDelayMillis
            }
            if (code == 408 || code == 429 || code >= 500) {
                return config.retryDelayMillis
            }
            storage.delete(file)
        }
        return config.intervalMillis
    }

    companion object {
        /** The intake under the app's base URL setting, or null while it is not set. */
        fun backendIntake(): String? =
            System.getProperty("passengerapp.api.baseUrl")?.trimEnd('/')?.let { "$it/v1/public/remote-logs" }
    }
}
