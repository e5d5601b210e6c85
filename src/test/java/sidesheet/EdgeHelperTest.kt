/*
 * Checks the offsets and the fraction that the end and start edge helpers compute for a side
 * sheet. The sheet behavior is set up once with the values 300, 1000, 0 and 20.
 */
package sidesheet

import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Both helpers read the same `sheet`.
 */
class EdgeHelperTest {

    // A 300-wide sheet in a 1000-wide parent, 20 from its edge.
    private val sheet = SideSheetBehavior<View>().apply { t = 300; u = 1000; v = 0; w = 20 }

    @Test
    fun theEndSheetOpensItsWidthAndMarginInFromTheRightAndCountsFractionsBackFromTheEdge() {
        val end = EndEdgeHelper(sheet)
        // 1000 − 300 − 20 = 680.
        assertEquals(680, end.maxOffset)
        assertEquals(1000, end.minOffset)
        // The fraction counts back from the right edge: (1000 − 840) / (1000 − 680) = 160 / 320 =
        // 0.5.
        assertEquals(0.5f, end.calculateFraction(840), 0.001f)
        assertTrue(end.isFlingingOutward(-1f))
        assertFalse(end.isFlingingOutward(1f))
    }

    @Test
    fun theStartSheetHidesPastTheLeftEdge() {
        val start = StartEdgeHelper(sheet)
        // −(300 + 20) = −320.
        assertEquals(-320, start.minOffset)
        assertEquals(20, start.maxOffset)
        assertEquals(-300, start.hiddenOffset)
    }
}
