/*
 * Checks ConsumerApi setup with the SDK's ConsumerService bound in the test process: which
 * permissions it reports as missing, a retry after a failed security provider install, and the
 * provider-id rule of ConsumerApiOptions. initialize returns a task, so the tests poll it with
 * waitFor until it completes, idling the main looper meanwhile. Each successful instance is
 * cleaned up so the next setup starts fresh.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import backend.AppClient
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.security.Security

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConsumerApiTest {
    @get:Rule
    val app = AppClient()

    @Before
    fun setUp() = bindConsumerServiceInProcess()

    /**
     * Returns the first non-null value; after 20 s check throws IllegalStateException with timed
     * out. The looper is idled so tasks completing on the main thread can finish.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val until = System.currentTimeMillis() + 20_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The API names the permissions the app still lacks for trip sharing. */
    @Test
    fun theApiNamesTheMissingPermissions() {
        val context = RuntimeEnvironment.getApplication()
        // takeIf turns an unfinished task into null, so the loop keeps polling until result can be
        // read.
        val api = waitFor { ConsumerApi.initialize(context, "belronex", AuthTokenFactory { "token" }).takeIf { it.isComplete }?.result }
        try {
            // Fine location and network state are both missing at first, in that order; granting
            // fine location removes only that entry.
            assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE), api.missingPermissions)
            shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            assertEquals(listOf(Manifest.permission.ACCESS_NETWORK_STATE), api.missingPermissions)
        } finally {
            // cleanUp in finally releases the instance even when an assert fails.
            api.cleanUp()
        }
    }

    /** A setup whose security provider install fails reports it, and the next setup tries again. */
    @Test
    fun aSetupAfterAFailedProviderInstallTriesAgain() {
        val context = RuntimeEnvironment.getApplication()
        // Pairs each TLS-capable provider with its 1-based position, the indexing insertProviderAt
        // expects.
        val tls = Security.getProviders("SSLContext.TLS").map { it to Security.getProviders().indexOf(it) + 1 }
        // With every TLS provider removed, the setup's provider install fails.
        tls.forEach { Security.removeProvider(it.first.name) }
        val first = try {
            val task = ConsumerApi.initialize(context, "belronex", AuthTokenFactory { "token" })
            waitFor { task.takeIf { it.isComplete } }
        } finally {
            // Restored in finally so later tests keep TLS even if the wait times out.
            tls.forEach { (provider, at) -> Security.insertProviderAt(provider, at) }
        }
        // The failure is reported on the completed task, not thrown.
        assertEquals("Security provider install failed with code 8", first.exception?.message)

        val task = ConsumerApi.initialize(context, "belronex", AuthTokenFactory { "token" })
        // The second initialize does not reuse the failed result: its task completes without an
        // exception.
        val retried = waitFor { task.takeIf { it.isComplete } }
        assertNull(retried.exception)
        retried.result.cleanUp()
    }

    @Test
    fun optionsNeedAProviderId() {
        val error = assertThrows(IllegalArgumentException::class.java) { ConsumerApiOptions.builder().setProviderId("").build() }
        assertEquals("Provider id cannot be empty.", error.message)
    }
}

/**
 * The SDK's service runs in the app's process, as on a device. An SDK that an earlier test's app
 * started without it (the booking screen starts trip sharing) is let go first, as a new process would.
 */
fun bindConsumerServiceInProcess() {
    // Any instance zzf() returns is cleaned up, and zzh(null) is called on it, before a new
    // service is bound.
    ConsumerApi.zzf()?.let { it.cleanUp(); it.zzh(null) }
    val context = RuntimeEnvironment.getApplication()
    val service = Robolectric.setupService(ConsumerService::class.java)
    // Robolectric then hands the service's binder to any bindService call for this component, so
    // the SDK reaches the service in-process.
    shadowOf(context).setComponentNameAndServiceForBindService(
        ComponentName(context, ConsumerService::class.java), service.onBind(Intent()))
}
