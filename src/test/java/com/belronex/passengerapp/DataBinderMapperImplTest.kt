/*
 * Inflates data-bound layouts through DataBindingUtil under Robolectric and checks that
 * DataBinderMapperImpl builds the expected binding class for each layout. It checks that each slot
 * is wired to its view id and that the binding can be found again from its root. It also checks
 * that a root without the matching layout tag is refused.
 */
package com.belronex.passengerapp

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.ComposeHostTileBinding
import app.binding.MapLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Data-bound layouts are bound by the app's own mapper, as DataBindingUtil finds it. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    /**
     * A getter, so each inflation uses the current test's application.
     */
    private val inflater get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun theBookingLayoutIsBoundSlotBySlotAndFoundAgainFromItsRoot() {
        val binding: MapLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.activity_booking, null, false)

        assertEquals(R.id.id_7f09004c, binding.composeHeader.id)
        assertEquals(R.id.id_7f09005a, binding.frameMap.id)
        assertEquals(R.id.id_7f090058, binding.composeCard.id)
        assertEquals(R.id.id_7f0901bd, binding.mapView.id)
        // The same instance comes back from the root, so the binding is attached to its root view.
        assertSame(binding, DataBindingUtil.getBinding<MapLayoutBinding>(binding.root))
    }

    @Test
    fun aLayoutRootWithoutItsOwnTagIsRefused() {
        val binding: ComposeHostTileBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_address, null, false)
        // This layout's root is the compose view itself.
        assertSame(binding.root, binding.composeView)

        val mapper = DataBinderMapperImpl()
        val view = FrameLayout(RuntimeEnvironment.getApplication())
        // An untagged root is refused with a RuntimeException.
        assertThrows(RuntimeException::class.java) {
            mapper.getDataBinder(null, view, R.layout.fragment_pickup_address)
        }
        // A tag naming another layout is refused with IllegalArgumentException instead.
        view.tag = "layout/fragment_offer_0"
        assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, view, R.layout.fragment_pickup_address)
        }
    }
}
