/*
 * Initialises crash reporting from a SentryConfig through InitializeCrashReportingUseCase, then
 * checks Sentry's global state. It confirms Sentry is enabled and that the scope tags come from
 * the config's second and fourth values. It then confirms that a captured exception is written
 * under the cache directory's sentry folder with the config's first value as its environment. The
 * report is found by polling for files that contain the returned event id. @After closes Sentry so
 * its global state does not carry into other tests.
 */
package app.init

import app.di.modules.SentryConfigModule
import app.di2.AppDependencies
import com.belronex.core.data.model.sentry.SentryConfig
import io.sentry.Sentry
import io.sentry.protocol.SentryId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InitializeCrashReportingUseCaseTest {

    @After
    fun close() = Sentry.close()

    @Test
    fun reportedErrorReachesCrashReportingWithTheAppsTags() {
        val app = RuntimeEnvironment.getApplication()
        val config = SentryConfig("staging", "demotaxico", "4.13.0", "1.13.0")
        runBlocking { InitializeCrashReportingUseCase(AppDependencies(app, SentryConfigModule(config))).init() }

        assertTrue(Sentry.isEnabled())
        var tags: Map<String, String> = emptyMap()
        Sentry.configureScope { tags = it.tags }
        // The config's second value becomes human-readable-id and its fourth becomes
        // client-version; the third is not a tag.
        assertEquals(mapOf("human-readable-id" to "demotaxico", "client-version" to "1.13.0"), tags)

        val id = Sentry.captureException(IllegalStateException("booking screen failed"))
        // An empty id would mean the event was not captured, and nothing could be searched for.
        assertNotEquals(SentryId.EMPTY_ID, id)
        // No crash-report server runs here, so the report waits in Sentry's cache for its upload.
        val cache = File(app.cacheDir, "sentry")
        val deadline = System.currentTimeMillis() + 30_000
        var envelope: String? = null
        while (envelope == null && System.currentTimeMillis() < deadline) {
            // Only the file that contains this event's id counts, so other cached files are
            // skipped.
            envelope = cache.walk().filter { it.isFile }.map { it.readText() }
                .firstOrNull { it.contains(id.toString()) }
            if (envelope == null) Thread.sleep(50)
        }
        assertTrue(envelope!!.contains("booking screen failed"))
        // The environment comes from the config's first value.
        assertTrue(envelope.contains("\"environment\":\"staging\""))
    }
}
