package com.google.android.gms.internal.transportation_consumer

import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripUpdateError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The polling trip model (zzdv): the replies its refresher publishes reach a callback as a TripInfo. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PollingTripModelTest {
    private val scheduled = mutableListOf<Long>()
    private val scheduler = object : zzbt {
        override fun zza(request: zzbq, callback: zzbr) {}
        override fun zzb(intervalMillis: Long, request: zzbq, callback: zzbr) { scheduled += intervalMillis }
        override fun zzc(request: zzbq) {}
    }
    private val refresher = zzbz(scheduler) { zzbq { zzaym() } }
    private val model = zzdv(refresher, "providers/acme/trips/t1", zzhf())

    private class Recorder : TripModelCallback() {
        val updates = mutableListOf<TripInfo>()
        var error: TripUpdateError? = null

        override fun onTripUpdated(tripInfo: TripInfo) { updates += tripInfo }
        override fun onTripUpdateError(tripInfo: TripInfo?, tripUpdateError: TripUpdateError) { error = tripUpdateError }
    }

    @Test
    fun repliesAndFailuresReachTheRegisteredCallback() {
        val recorder = Recorder()
        model.registerTripCallback(recorder)
        assertEquals(1, scheduled.size)
        assertTrue(model.isActive)

        refresher.setValue(zzca.zze(zzaym()))
        assertEquals(1, recorder.updates.size)
        assertSame(recorder.updates[0], model.tripInfo)

        refresher.setValue(zzca.zzf(IllegalStateException("deadline")))
        assertEquals(zzbed.UNKNOWN, recorder.error!!.statusCode)
        assertEquals("deadline", recorder.error!!.message)

        model.unregisterTripCallback(recorder)
        assertFalse(model.isActive)
    }
}
