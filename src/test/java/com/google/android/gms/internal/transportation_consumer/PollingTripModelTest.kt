/*
 * Runs zzdv over a zzbz refresher scheduled on a single-thread executor, with the reply supplier
 * switched between success and a thrown exception by the failing flag. Registering a callback
 * activates the model, each poll result or failure reaches the Recorder, and removing the callback
 * deactivates it again.
 */
package com.google.android.gms.internal.transportation_consumer

import app.booking.offer.waitFor
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripUpdateError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/** The polling trip model (zzdv) on the request scheduler: each polled reply or failure reaches a callback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PollingTripModelTest {
    private val executor = Executors.newSingleThreadScheduledExecutor()
    /**
     * Volatile because the test thread sets it while the executor thread reads it inside the
     * supplier.
     */
    @Volatile private var failing = false
    private val refresher = zzbz(zzbv(executor)) {
        // Each poll either throws with the message deadline or returns a fresh zzaym reply.
        zzbq { if (failing) throw IllegalStateException("deadline") else zzaym() }
    }
    private val model = zzdv(refresher, "providers/acme/trips/t1", zzhf())

    private class Recorder : TripModelCallback() {
        val updates = mutableListOf<TripInfo>()
        var error: TripUpdateError? = null

        override fun onTripUpdated(tripInfo: TripInfo) { updates += tripInfo }
        override fun onTripUpdateError(tripInfo: TripInfo?, tripUpdateError: TripUpdateError) { error = tripUpdateError }
    }

    @After
    fun tearDown() {
        // shutdownNow stops any scheduled poll so nothing runs after the test.
        executor.shutdownNow()
    }

    @Test
    fun pollsReachTheRegisteredCallbackUntilItIsRemoved() {
        val recorder = Recorder()
        model.registerTripCallback(recorder)
        assertTrue(model.isActive)

        waitFor { recorder.updates.isNotEmpty() }
        // The model's current tripInfo is the very instance last passed to onTripUpdated.
        assertSame(recorder.updates.last(), model.tripInfo)

        failing = true
        // refresh asks for a poll right away, so the thrown exception surfaces without waiting for
        // a scheduled one.
        model.refresh()
        waitFor { recorder.error != null }
        // A thrown exception maps to UNKNOWN and keeps its message.
        assertEquals(zzbed.UNKNOWN, recorder.error!!.statusCode)
        assertEquals("deadline", recorder.error!!.message)

        model.unregisterTripCallback(recorder)
        assertFalse(model.isActive)
    }
}
