package app.booking

import backend.Backend
import backend.RemoteLogArea
import logging.LoggingFeature
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Remote log records go to disk in batches, which are read back and sent to the log intake. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteLogUploadTest {
    private val backend = Backend().apply { start() }
    private val intake = backend.area<RemoteLogArea>()
    private val logger = RemoteLogger()

    /** Batches that other tests in this process left behind would take the upload's first places. */
    @Before
    fun dropEarlierBatches() = LoggingFeature.STORAGE.readableFiles().forEach(LoggingFeature.STORAGE::delete)

    @After
    fun tearDown() = backend.stop()

    /** Logs [message], lets its batch close and runs the upload worker once. */
    private fun logAndUpload(message: String) {
        logger.logError("Upload", message, null, null)
        Thread.sleep(1_100)
        // Under load the record may reach its batch late: wait until a batch can be read (a dropped record never makes one).
        val deadline = System.currentTimeMillis() + 20_000
        while (LoggingFeature.STORAGE.readableFiles().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        LoggingFeature.UPLOADER.uploadDue()
    }

    private fun sent(message: String) = intake.records().count { it.get("message").asString == "Upload: $message" }

    @Test
    fun aLoggedErrorReachesTheIntake() {
        logAndUpload("payment failed")

        val record = intake.records().single { it.get("message").asString == "Upload: payment failed" }
        assertEquals(android.util.Log.ERROR, record.get("level").asInt)
        assertEquals("demotaxico", record.getAsJsonObject("attributes").get("human-readable-id").asString)
    }

    @Test
    fun aBatchTheIntakeCannotTakeNowIsSentLater() {
        intake.refuseWith = 503
        logAndUpload("kept")
        assertEquals(0, sent("kept"))

        intake.refuseWith = null
        LoggingFeature.UPLOADER.uploadDue()
        assertEquals(1, sent("kept"))
    }

    @Test
    fun refusedBatchesAndOversizedRecordsAreDropped() {
        intake.refuseWith = 400
        logAndUpload("refused")
        intake.refuseWith = null
        LoggingFeature.UPLOADER.uploadDue()
        assertEquals(0, sent("refused"))

        // An oversized record makes no batch, so there is none to wait for.
        logger.logError("Upload", "x".repeat(600 * 1024), null, null)
        logAndUpload("after")
        assertEquals(0, sent("x".repeat(600 * 1024)))
        assertTrue(sent("after") == 1)
    }
}
